/*
 * Reads and updates field versions under /design/field/version through IDesignFormService rather
 * than a separate field service, attaching a fixed success message to each R result.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.service.IDesignFormService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 字段版本控制器
 *
 */
@RestController
@RequestMapping("/design/field/version")
public class DesignFieldVersionController {

    @Autowired
    private IDesignFormService formService;

    @GetMapping(value = "/current")
    public R<List<DesignFieldVersion>> current(@RequestParam("id") Long id){
        // The id is a required query parameter.
        return R.ok(formService.currentFieldVersions(id),"获取成功");
    }

    @PutMapping
    public R<Integer> update(@RequestBody DesignFieldVersion version){
        // The success message is attached whatever Integer the service returns, zero included.
        return R.ok(formService.updateFieldVersion(version),"修改成功");
    }

}
