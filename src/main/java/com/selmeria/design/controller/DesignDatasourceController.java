/*
 * Manages datasource records under /design/datasource by forwarding each request to
 * IDesignDatasourceService and wrapping the outcome in R.ok. Besides list, get, create, update and
 * delete, it offers an options lookup scoped to one project. No request body is validated at this
 * layer.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignDatasource;
import com.selmeria.design.service.IDesignDatasourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据源管理
 *
 */
@RestController
@RequestMapping("/design/datasource")
public class DesignDatasourceController {

    /**
     * Sole collaborator; the controller keeps no state between requests.
     */
    @Autowired
    private IDesignDatasourceService service;

    /**
     * 查询数据源管理列表
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignDatasource datasource) {
        return R.ok(service.list(datasource));
    }

    /**
     * 获取数据源管理详细信息
     */
    @GetMapping(value = "/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 查询数据源管理下拉列表
     */
    @GetMapping(value = "/options")
    public R<?> options(@RequestParam("projectId") Long projectId) {
        // Requires the projectId query parameter and returns whatever option data the service
        // builds for that project, unchanged.
        return R.ok(service.options(projectId));
    }

    /**
     * 新增数据源管理
     */
    @PostMapping
    public R<?> create(@RequestBody DesignDatasource datasource) {
        // The body is bound without @Validated, so field values reach the service exactly as sent.
        return R.ok(service.create(datasource));
    }

    /**
     * 修改数据源管理
     */
    @PutMapping
    public R<?> update(@RequestBody DesignDatasource datasource) {
        return R.ok(service.update(datasource));
    }

    /**
     * 删除数据源管理
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }
}
