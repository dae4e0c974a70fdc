/*
 * Serves system configuration records under /design/config through IDesignConfigService, returning
 * typed R results: a PageInfo page for listing and Integer results for writes. Create and update
 * reject invalid bodies with R.fail before touching the service, using the errors Spring collects
 * into the adjacent BindingResult. The info endpoint looks a configuration up by project id rather
 * than by its own id.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignConfig;
import com.selmeria.design.service.IDesignConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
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
 * 系统配置
 *
 */
@RestController
@RequestMapping("/design/config")
public class DesignConfigController{

    @Autowired
    private IDesignConfigService service;

    /**
     * 查询系统配置列表
     */
    @PostMapping("/list")
    public R<PageInfo<DesignConfig>> list(@RequestBody DesignConfig config) {
        // The returned PageInfo carries the page of DesignConfig rows together with its paging
        // totals.
        return R.ok(service.list(config));
    }

    /**
     * 获取系统配置详细信息
     */
    @GetMapping(value = "/{id}")
    public R<DesignConfig> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增系统配置
     */
    @PostMapping
    public R<Integer> create(@RequestBody @Validated DesignConfig config,BindingResult result) {
        // BindingResult must stay immediately after the @Validated parameter; otherwise Spring
        // throws on invalid input and this R.fail branch is never reached.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.create(config));
    }

    /**
     * 修改系统配置
     */
    @PutMapping
    public R<Integer> update(@RequestBody @Validated DesignConfig config,BindingResult result) {
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.update(config));
    }

    /**
     * 删除系统配置
     */
    @DeleteMapping("/{id}")
    public R<Integer> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }

    /**
     * 获取业务平台信息
     */
    @GetMapping(value = "/info")
    public R<DesignConfig> info(@RequestParam("projectId") Long projectId) {
        // projectId is a required query parameter, so a request without it fails in Spring before
        // the service is called.
        return R.ok(service.getByProjectId(projectId));
    }

}
