/*
 * Provides CRUD endpoints for dictionary items under /design/dict/item, each forwarding to
 * IDesignDictItemService and wrapping the result in R. Listing posts a DesignDictItem as the
 * filter and gets back a PageInfo page. Create and update run Spring validation on the body first;
 * when it fails they answer R.fail with the collected messages and the service is not called.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignDictItem;
import com.selmeria.design.service.IDesignDictItemService;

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
import org.springframework.web.bind.annotation.RestController;

/**
 * 字典项管理
 *
 */
@RestController
@RequestMapping("/design/dict/item")
public class DesignDictItemController {

    /**
     * Injected service shared by every request to this controller.
     */
    @Autowired
    private IDesignDictItemService service;

    /**
     * 查询字典项管理列表
     */
    @PostMapping("/list")
    public R<PageInfo<DesignDictItem>> list(@RequestBody DesignDictItem item) {
        return R.ok(service.list(item));
    }

    /**
     * 获取字典项管理详细信息
     */
    @GetMapping(value = "/{id}")
    public R<DesignDictItem> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增字典项管理
     */
    @PostMapping
    public R<Integer> create(@RequestBody @Validated DesignDictItem item,BindingResult result) {
        // Spring stores constraint violations in the BindingResult that directly follows the
        // @Validated parameter, so this check takes the place of the exception Spring would
        // otherwise throw.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.create(item));
    }

    /**
     * 修改字典项管理
     */
    @PutMapping
    public R<Integer> update(@RequestBody @Validated DesignDictItem item,BindingResult result) {
        // Same gate for updates; no service call happens while errors exist.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.update(item));
    }

    /**
     * 删除字典项管理
     */
    @DeleteMapping("/{id}")
    public R<Integer> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }

}
