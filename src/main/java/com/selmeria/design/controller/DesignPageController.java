/*
 * Exposes REST endpoints under /design/page for listing, reading, creating, updating and deleting
 * design pages, and for reading or changing which page is a project's home page. Every handler
 * passes its input to the injected page service and wraps the service's return value with R.ok.
 * Create, update and setIndex first run Bean Validation on the request body. When validation finds
 * errors, they return R.fail with the collected messages and do not call the service.
 */
package com.selmeria.design.controller;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.common.utils.DesignValidateUtil;
import com.selmeria.design.domain.DesignPage;
import com.selmeria.design.dto.ResetIndexDTO;
import com.selmeria.design.service.IDesignPageService;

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
 * @Description 设计页面-控制器层
 */
@RestController
@RequestMapping("/design/page")
public class DesignPageController {

    /**
     * Injected by Spring and shared by every handler here. The handlers add nothing beyond
     * validation and wrapping the result.
     */
    @Autowired
    private IDesignPageService service;


    /**
     * 列出设计页面列表信息
     *
     * @param page 请求参数
     * @return 请求响应
     */
    @PostMapping("/list")
    public R<PageInfo<DesignPage>> list(@RequestBody DesignPage page) {
        // The posted page acts as the query filter. The matches come back in PageHelper's PageInfo
        // together with their paging data.
        return R.ok(service.list(page));
    }

    /**
     * 根据id获取设计页面信息
     *
     * @param id id
     * @return 请求响应
     */
    @GetMapping("/{id}")
    public R<DesignPage> get(@PathVariable("id") Long id) {
        // A non-numeric id fails conversion to Long before this method is entered, so the service
        // only ever receives a number.
        return R.ok(service.get(id));
    }

    /**
     * 获取设计页面的详细信息
     *
     * @param page 请求参数
     * @return 请求响应
     */
    @PostMapping("/detail")
    public R<DesignPage> detail(@RequestBody DesignPage page) {
        return R.ok(service.detail(page));
    }

    /**
     * 列出某一项目的首页页面信息
     *
     * @param projectId 项目id
     * @return 请求响应
     */
    @GetMapping("/index")
    public R<DesignPage> index(@RequestParam("projectId") Long projectId) {
        // In Spring's matching the literal path /index takes precedence over /{id}, so a GET here
        // never reaches get(). projectId is a required parameter, and a request without it is
        // rejected before this runs.
        return R.ok(service.index(projectId));
    }

    /**
     * 修改页面成为首页
     *
     * @param page   修改请求参数
     * @param result 参数校验结果
     * @return 请求响应
     */
    @PutMapping("/index")
    public R<Boolean> setIndex(@RequestBody @Validated ResetIndexDTO page, BindingResult result) {
        // BindingResult must stay directly after the validated argument. Spring then records
        // constraint errors in it instead of throwing, which lets this check send them back
        // through R.fail and skip the service.
        if (DesignValidateUtil.hasErrors(result)) {
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.setIndex(page));
    }

    /**
     * 新增设计页面
     *
     * @param page   新增页面请求参数
     * @param result 参数校验结果
     * @return 请求响应
     */
    @PostMapping
    public R<?> create(@RequestBody @Validated DesignPage page, BindingResult result) {
        if (DesignValidateUtil.hasErrors(result)) {
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        // This is reached only when the page passed every constraint, so the service receives a
        // validated body.
        return R.ok(service.create(page));
    }

    /**
     * 修改设计页面
     *
     * @param page   修改页面请求参数
     * @param result 参数校验结果
     * @return 请求响应
     */
    @PutMapping
    public R<?> update(@RequestBody @Validated DesignPage page, BindingResult result) {
        if (DesignValidateUtil.hasErrors(result)) {
            return R.fail(DesignValidateUtil.getErrors(result));
        }
        return R.ok(service.update(page));
    }

    /**
     * 删除设计页面
     *
     * @param id id
     * @return 请求响应
     */
    @DeleteMapping("/{id}")
    public R<?> delete(@PathVariable("id") Long id) {
        return R.ok(service.delete(id));
    }
}
