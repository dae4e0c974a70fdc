/*
 * Exposes list, get, create, update and delete for function definitions under /design/function,
 * handing each request to IDesignFunctionService and wrapping what it returns in R.ok. Bodies are
 * bound without @Validated, so no bean validation runs before the service is called.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignFunction;
import com.selmeria.design.service.IDesignFunctionService;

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
 * 函数管理
 *
 */
@RestController
@RequestMapping("/design/function")
public class DesignFunctionController{

    /**
     * Field-injected by Spring; the controller keeps no state of its own.
     */
    @Autowired
    private IDesignFunctionService service;

    /**
     * 查询函数列表
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignFunction function) {
        return R.ok(service.list(function));
    }

    /**
     * 获取函数详细信息
     */
    @GetMapping(value = "/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        // A non-numeric id in the path fails Long conversion in Spring before this method runs.
        return R.ok(service.get(id));
    }

    /**
     * 新增函数
     */
    @PostMapping
    public R<?> create(@RequestBody DesignFunction function) {
        return R.ok(service.create(function));
    }

    /**
     * 修改函数
     */
    @PutMapping
    public R<?> update(@RequestBody DesignFunction function) {
        return R.ok(service.update(function));
    }

    /**
     * 删除函数
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }
}
