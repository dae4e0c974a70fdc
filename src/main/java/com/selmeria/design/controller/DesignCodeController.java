/*
 * Exposes list, get, create, update and delete for code records under /design/code, each passing
 * straight to IDesignCodeService with the result wrapped in R.ok. Unlike the validated
 * controllers, create and update bind the body without @Validated, so no bean validation runs at
 * this layer.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignCode;
import com.selmeria.design.service.IDesignCodeService;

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
 * 代码管理
 *
 */
@RestController
@RequestMapping("/design/code")
public class DesignCodeController{

    @Autowired
    private IDesignCodeService service;

    /**
     * 查询代码列表
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignCode code) {
        // Filters arrive as a JSON DesignCode in a POST body rather than as query parameters.
        return R.ok(service.list(code));
    }

    /**
     * 获取代码详细信息
     */
    @GetMapping(value = "/{id}")
    public R<?> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增代码
     */
    @PostMapping
    public R<?> create(@RequestBody DesignCode code) {
        return R.ok(service.create(code));
    }

    /**
     * 修改代码
     */
    @PutMapping
    public R<?> update(@RequestBody DesignCode code) {
        return R.ok(service.update(code));
    }

    /**
     * 删除代码
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }
}
