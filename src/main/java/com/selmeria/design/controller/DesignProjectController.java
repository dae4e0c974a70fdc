/*
 * Serves the /design/project endpoints that list, read, create, update and delete design projects
 * through the injected project service. Create and update validate the body with Bean Validation
 * and, on any error, return the collected messages through R.fail without calling the service. All
 * other paths hand their input straight to the service and wrap the result in R.ok. The write
 * endpoints are typed R<Integer> and carry the integer the service returns for each change.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignProject;
import com.selmeria.design.service.IDesignProjectService;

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
 * @Description 设计项目管理-控制器层
 */
@RestController
@RequestMapping("/design/project")
public class DesignProjectController {

    @Autowired
    private IDesignProjectService service;

    /**
     * 列出设计项目列表信息
     *
     * @param project 设计项目管理详细信息
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<PageInfo<DesignProject>> list(@RequestBody DesignProject project) {
        // The posted project works as a filter, and the matches come back in PageHelper's PageInfo
        // together with their paging data.
        return R.ok(service.list(project));
    }

    /**
     * 根据id获取设计项目信息
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<DesignProject> get(@PathVariable("id") Long id) {
        return R.ok(service.get(id));
    }

    /**
     * 创建设计项目
     *
     * @param project    设计项目信息
     * @param bindResult 参数校验结果
     * @return 请求响应
     */
    @PostMapping
    public R<Integer> create(@RequestBody @Validated DesignProject project, BindingResult bindResult) {
        // 请求参数校验
        if (DesignValidateUtil.hasErrors(bindResult)) {
            // Returning here skips the service entirely, so nothing is written when any constraint
            // on the project fails.
            return R.fail(DesignValidateUtil.getErrors(bindResult));
        }
        return R.ok(service.create(project));
    }

    /**
     * 修改设计项目信息
     *
     * @param project    设计项目详细信息
     * @param bindResult 参数校验结果
     * @return 请求响应
     */
    @PutMapping
    public R<Integer> update(@RequestBody @Validated DesignProject project, BindingResult bindResult) {
        // 请求参数校验
        if (DesignValidateUtil.hasErrors(bindResult)) {
            // Same rule as in create: the validated argument must be followed directly by its
            // BindingResult, or Spring throws instead of filling it.
            return R.fail(DesignValidateUtil.getErrors(bindResult));
        }
        return R.ok(service.update(project));
    }

    /**
     * 删除设计项目
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<Integer> delete(@PathVariable("id") Long id) {
        // A non-numeric id is rejected during conversion to Long before this method runs.
        return R.ok(service.delete(id));
    }
}
