/*
 * Offers two read-only POST endpoints under /design/table that query data tables through the table
 * service. Both take a DesignTableVersion as the filter. /list returns the tables paged in a
 * PageInfo, while /list/versions returns the service's tables-with-versions result, whose type
 * R<?> leaves open.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableVersion;
import com.selmeria.design.service.IDesignTableService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设计数据库表-控制器层
 */
@RestController
@RequestMapping("/design/table")
public class DesignTableController {

    @Autowired
    private IDesignTableService tableService;


    /**
     * 查询项目下数据表列表
     *
     * @param param 查询项目下数据表列表参数
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<PageInfo<DesignTable>> list(@RequestBody DesignTableVersion param) {
        // The filter type is the version entity rather than DesignTable, so callers post version
        // fields to select the tables.
        return R.ok(tableService.listDesignTable(param));
    }

    /**
     * 查找数据表列表及其版本信息
     *
     * @param param 请求参数
     * @return 请求响应
     */
    @PostMapping("/list/versions")
    public R<?> listVersions(@RequestBody DesignTableVersion param) {
        return R.ok(tableService.listDesignTableWithVersions(param));
    }
}
