/*
 * Exposes list, get, create, update and delete endpoints for design project page routes under
 * /design/route. Each handler forwards its argument unchanged to the injected route service and
 * wraps the result in R.ok. No body is validated at this layer. R<?> leaves the response payload
 * type to whatever each service call returns.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignRoute;
import com.selmeria.design.service.IDesignRouteService;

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
 * @Description 设计项目页面路由表-控制器层
 */
@RestController
@RequestMapping("/design/route")
public class DesignRouteController {

    @Autowired
    private IDesignRouteService service;

    /**
     * 列出设计项目页面路由列表信息
     *
     * @param route 设计项目页面路由管理详细信息
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignRoute route) {
        // The posted route serves as the query filter. Because the body is required, an empty
        // filter still has to be sent as {}.
        return R.ok(service.list(route));
    }

    /**
     * 根据id获取设计项目页面路由信息
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增设计项目页面路由
     *
     * @param route 设计项目页面路由详细信息
     * @return 请求响应
     */
    @PostMapping
    public R<?> create(@RequestBody DesignRoute route) {
        // Create and update pass the body on without validation, so a route with missing fields
        // reaches the service as is.
        return R.ok(service.create(route));
    }

    /**
     * 修改设计项目页面路由
     *
     * @param route 设计项目页面路由详细信息
     * @return 请求响应
     */
    @PutMapping
    public R<?> update(@RequestBody DesignRoute route) {
        return R.ok(service.update(route));
    }

    /**
     * 删除设计项目页面路由
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        // The id must convert to Long; any other path value is rejected before the service is
        // called.
        return R.ok(service.delete(id));
    }

}
