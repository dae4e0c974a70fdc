/*
 * Exposes REST endpoints under /design/api that manage interface definitions and hand every call
 * to IDesignApiService, wrapping each result in R.ok. Create and update first let Spring validate
 * the bound DesignApi, and answer R.fail with the collected messages instead of calling the
 * service when a check fails. Debug and description each take a small request DTO and pass on only
 * one id from it.
 */
package com.selmeria.design.controller;

import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignApi;
import com.selmeria.design.dto.DebugApiDTO;
import com.selmeria.design.dto.DescriptionDTO;
import com.selmeria.design.service.IDesignApiService;

import java.lang.reflect.InvocationTargetException;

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
 * 接口管理
 *
 */
@RestController
@RequestMapping("/design/api")
public class DesignApiController {

    /**
     * Injected by Spring; every endpoint below delegates to this one service, and the controller
     * keeps no state of its own.
     */
    @Autowired
    private IDesignApiService  service;

    /**
     * 查询接口列表
     */
    @PostMapping("/list")
    public R<?> list(@RequestBody DesignApi api){
        return R.ok(service.list(api));
    }

    /**
     * 获取接口详细信息
     */
    @GetMapping(value = "/{id}")
    public R<?> get(@PathVariable("id") Long id){
        return R.ok(service.get(id));
    }

    /**
     * 新增接口
     */
    @PostMapping
    public R<?> create(@RequestBody @Validated DesignApi api , BindingResult result){
        // This works only because BindingResult directly follows the @Validated argument, which
        // makes Spring record constraint errors there instead of rejecting the request, so invalid
        // input stops here and never reaches service.create.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.create(api));
    }

    /**
     * 修改接口
     */
    @PutMapping
    public R<?> update(@RequestBody @Validated DesignApi api,BindingResult result){
        // Same gate as in create, relying on the same BindingResult ordering.
        if (DesignValidateUtil.hasErrors(result)){
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.update(api));
    }

    /**
     * 删除接口
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id){
        return R.ok(service.delete(id));
    }

    /**
     * 调试接口
     */
    @PostMapping("/debug")
    public R<?> debug(@RequestBody DebugApiDTO dto) {
        // Only the id is read from the DTO; any other fields it carries are ignored here.
        return R.ok(service.debug(dto.getId()));
    }

    /**
     * 获取项目接口描述
     */
    @PostMapping("/description")
    public R<?> description(@RequestBody DescriptionDTO dto) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The reflection exceptions declared for the service call are not caught here and
        // propagate out of the handler to Spring.
        return R.ok(service.description(dto.getProjectId()));
    }
}
