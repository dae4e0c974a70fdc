/*
 * Exposes list, get, create, update and delete endpoints for design project versions under
 * /design/version. Each handler forwards its argument unchanged to the injected version service
 * and wraps the returned value in R.ok. No request body is validated at this layer. R<?> lets each
 * endpoint pass through whatever type the service returns.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignVersion;
import com.selmeria.design.service.IDesignVersionService;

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
 * @Description 设计项目版本表-控制器层
 */
@RestController
@RequestMapping("/design/version")
public class DesignVersionController {

    @Autowired
    private IDesignVersionService service;

    /**
     * 列出设计项目版本列表信息
     *
     * @param version 设计项目版本详细信息
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignVersion version) {
        // The posted version acts as the query filter. The body is required, so an unfiltered
        // listing still has to send {}.
        return R.ok(service.list(version));
    }

    /**
     * 根据id获取设计项目版本
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增设计项目版本
     *
     * @param version 设计项目版本详细信息
     * @return 请求响应
     */
    @PostMapping
    public R<?> create(@RequestBody DesignVersion version) {
        // Create and update hand the posted version to the service without any validation step.
        return R.ok(service.create(version));
    }

    /**
     * 修改设计项目版本
     *
     * @param version 设计项目版本详细信息
     * @return 请求响应
     */
    @PutMapping
    public R<?> update(@RequestBody DesignVersion version) {
        return R.ok(service.update(version));
    }

    /**
     * 删除项目版本
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        // The id is converted to Long before this runs, so a non-numeric path value never reaches
        // the service.
        return R.ok(service.delete(id));
    }
}
