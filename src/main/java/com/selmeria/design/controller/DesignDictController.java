/*
 * Handles dictionary definitions under /design/dict, delegating to IDesignDictService and wrapping
 * results in R. Listing returns a PageInfo page, and writes return Integer results. Create and
 * update stop with R.fail when Spring's validation of the DesignDict body records errors. The info
 * endpoint resolves dictionary data by a type string within a project and returns it as a DictDTO.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignDict;
import com.selmeria.design.dto.DictDTO;
import com.selmeria.design.service.IDesignDictService;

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
 * 字典管理
 *
 */
@RestController
@RequestMapping("/design/dict")
public class DesignDictController{

    @Autowired
    private IDesignDictService service;

    /**
     * 查询字典管理列表
     */
    @PostMapping("/list")
    public R<PageInfo<DesignDict>> list(@RequestBody DesignDict dict) {
        return R.ok(service.list(dict));
    }

    /**
     * 获取字典管理详细信息
     */
    @GetMapping(value = "/{id}")
    public R<DesignDict> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 新增字典管理
     */
    @PostMapping
    public R<Integer> create(@RequestBody @Validated DesignDict dict,BindingResult result) {
        // The check relies on BindingResult following the @Validated argument; when errors exist
        // the service is never called and the messages go back through R.fail.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.create(dict));
    }

    /**
     * 修改字典管理
     */
    @PutMapping
    public R<Integer> update(@RequestBody @Validated DesignDict dict,BindingResult result) {
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.update(dict));
    }

    /**
     * 删除字典管理
     */
    @DeleteMapping("/{id}")
    public R<Integer> delete(@PathVariable("id") Long id) {
        // Deletes by the path id and returns the service's Integer result as is.
        return R.ok(service.delete(id));
    }

    /**
     * 获取字典数据
     */
    @GetMapping(value = "/info")
    public R<DictDTO> dict(@RequestParam("type") String type, @RequestParam("projectId") Long projectId) {
        // The query parameters are declared as type then projectId, but the service takes
        // projectId first; keep that argument order when changing either side.
        return R.ok(service.dict(projectId,type));
    }

}
