/*
 * Exposes list, get, create, update and delete endpoints for design project templates under
 * /design/template. Each handler forwards its argument unchanged to the injected template service
 * and wraps the returned value in R.ok. No request body is validated here. The wildcard R<?> lets
 * each endpoint return whatever type the service produces.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignTemplate;
import com.selmeria.design.service.IDesignTemplateService;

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
 * @Description 设计模板表-控制器层
 */
@RestController
@RequestMapping("/design/template")
public class DesignTemplateController {

    @Autowired
    private IDesignTemplateService service;

    /**
     * 列出设计项目模板列表信息
     *
     * @param template 设计项目模板详细信息
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignTemplate template) {
        // The posted template acts as the filter. A required body means an unfiltered listing must
        // still send {}.
        return R.ok(service.list(template));
    }

    /**
     * 根据id获取设计项目模板信息
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增设计项目模板
     *
     * @param template 设计项目模板详细信息
     * @return 请求响应
     */
    @PostMapping
    public R<?> create(@RequestBody DesignTemplate template) {
        // The body goes to the service exactly as posted; missing or invalid fields are not
        // rejected at this layer.
        return R.ok(service.create(template));
    }

    /**
     * 修改设计项目模板
     *
     * @param template 设计项目模板详细信息
     * @return 请求响应
     */
    @PutMapping
    public R<?> update(@RequestBody DesignTemplate template) {
        return R.ok(service.update(template));
    }

    /**
     * 删除设计项目模板
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        // A path id that is not a valid Long fails conversion before this method is entered.
        return R.ok(service.delete(id));
    }
}
