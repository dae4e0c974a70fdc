/*
 * Offers plain CRUD over form versions under /design/form/version, forwarding each call to
 * IDesignFormVersionService and wrapping its result in R.ok. Nothing is validated at this layer,
 * and the R<?> return type leaves the shape of each result to the service.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignFormVersion;
import com.selmeria.design.service.IDesignFormVersionService;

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
 * 表单版本管理
 *
 */
@RestController
@RequestMapping("/design/form/version")
public class DesignFormVersionController {

    @Autowired
    private IDesignFormVersionService service;

    /**
     * 查询表单版本管理列表
     */
    @PostMapping("/list")
    public  R<?> list(@RequestBody DesignFormVersion formVersion){
        // Filter values come in a POST body as a DesignFormVersion, not as query parameters.
        return R.ok(service.list(formVersion));
    }

    /**
     * 获取表单版本管理详细信息
     */
    @GetMapping(value = "/{id}")
    public R<?> get(@PathVariable("id") Long id){
        return R.ok(service.get(id));
    }

    /**
     * 新增表单版本管理
     */
    @PostMapping
    public R<?> create(@RequestBody DesignFormVersion formVersion){
        // Versions created here do not go through the synchronized create and update of the form
        // controller.
        return R.ok(service.create(formVersion));
    }

    /**
     * 修改表单版本管理
     */
    @PutMapping
    public R<?> update(@RequestBody DesignFormVersion formVersion){
        return R.ok(service.update(formVersion));
    }

    /**
     * 删除表单版本管理
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id){
        // Deletes by path id only and returns the service's result unchanged.
        return R.ok(service.delete(id));
    }
}
