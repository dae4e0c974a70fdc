/*
 * Exposes list, get, create, update and delete endpoints for design page datasources under
 * /design/page/datasource. Each handler passes its argument straight to the injected datasource
 * service and wraps the result in R.ok. No request body here is validated, so any checking of
 * fields rests with the service. The R<?> return type lets each handler pass through whatever type
 * the service returns.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignPageDatasource;
import com.selmeria.design.service.IDesignPageDatasourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设计页面数据后台接口-控制器层
 */
@RestController
@RequestMapping("/design/page/datasource")
public class DesignPageDatasourceController {

    @Autowired
    private IDesignPageDatasourceService service;

    /**
     * 列出设计页面数据源列表信息
     *
     * @param datasource 设计页面数据源详细信息
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignPageDatasource datasource) {
        // @RequestBody is required by default, so even an unfiltered listing must post a JSON body
        // such as {}.
        return R.ok(service.list(datasource));
    }

    /**
     * 根据id获取设计页面数据源信息
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增设计页面数据源
     *
     * @param datasource 设计页面数据源详细信息
     * @return 请求响应
     */
    @PostMapping
    public R<?> create(@RequestBody DesignPageDatasource datasource) {
        // Fields arrive exactly as posted; nothing at this layer rejects a missing or malformed
        // value before the service is called.
        return R.ok(service.create(datasource));
    }

    /**
     * 修改设计页面数据源
     *
     * @param datasource 设计页面数据源详细信息
     * @return 请求响应
     */
    @PutMapping
    public R<?> update(@RequestBody DesignPageDatasource datasource) {
        return R.ok(service.update(datasource));
    }

    /**
     * 删除设计页面数据源
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }
}
