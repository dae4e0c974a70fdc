/*
 * Exposes a single POST endpoint at /design/table/record that hands the posted table record to the
 * record service and returns its integer result wrapped in R.ok.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignTableRecord;
import com.selmeria.design.service.IDesignTableRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设计数据表记录-控制器层
 */
@RestController
@RequestMapping("/design/table/record")
public class DesignTableRecordController {

    @Autowired
    private IDesignTableRecordService tableRecordService;


    @PostMapping
    public R<Integer> create(@RequestBody DesignTableRecord record) {
        // The record is passed on without validation; any checks on its fields happen in the
        // service.
        return R.ok(this.tableRecordService.create(record));
    }


}
