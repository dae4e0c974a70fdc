/*
 * Serves form design under /design/form: listing and fetching forms with or without version
 * history, creating and updating a form together with its current version, deleting, previewing,
 * turning a preview back into an editable state, publishing, and downloading generated code. Most
 * endpoints pass straight to IDesignFormService. The code download chains two other services:
 * IDesignTableRecordService yields a table record for the form, and its table id plus the form id
 * go to IDesignGeneratorService, whose bytes are streamed back as a zip attachment.
 */
package com.selmeria.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.common.R;
import com.selmeria.design.domain.DesignForm;
import com.selmeria.design.domain.DesignFormVersion;
import com.selmeria.design.domain.DesignTableRecord;
import com.selmeria.design.dto.FormDTO;
import com.selmeria.design.dto.PreEditDTO;
import com.selmeria.design.service.IDesignFormService;
import com.selmeria.design.service.IDesignGeneratorService;
import com.selmeria.design.service.IDesignTableRecordService;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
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
 * 表单管理
 *
 */
@RestController
@RequestMapping("/design/form")
public class DesignFormController{

    @Autowired
    private IDesignFormService service;

    @Autowired
    private IDesignGeneratorService generatorService;

    /**
     * Used only by the code download, to obtain the table record for a form id.
     */
    @Autowired
    private IDesignTableRecordService recordService;

    /**
     * 查询表单列表
     */
    @PostMapping("/list")
    public R<PageInfo<DesignForm>> list(@RequestBody DesignFormVersion form){
        return R.ok(service.list(form));
    }

    /**
     * 查询表单列表(附带版本信息-历史版本记录)
     */
    @PostMapping("/list/versions")
    public R<PageInfo<DesignForm>> listWithVersions(@RequestBody DesignFormVersion form){
        return R.ok(service.listWithVersions(form));
    }

    /**
     * 获取表单详细信息
     */
    @GetMapping(value = "/{id}")
    public R<DesignForm> get(@PathVariable("id") Long id){
        return R.ok(service.get(id));
    }

    /**
     * 获取表单(附带版本信息)详细信息
     */
    @GetMapping(value = "/{id}/versions")
    public R<DesignForm> getWithVersions(@PathVariable("id") Long id){
        return R.ok(service.getWithVersions(id));
    }

    /**
     * 新增表单，和当前版本
     */
    @PostMapping
    public synchronized R<Integer> create(@RequestBody FormDTO form){
        // synchronized locks the controller bean, which Spring keeps as a single instance, so
        // concurrent create, update and publish calls wait for each other; other endpoints and
        // other application instances are not held.
        return R.ok(service.create(form));
    }

    /**
     * 修改表单以及当前版本
     */
    @PutMapping
    public synchronized R<Integer> update(@RequestBody FormDTO form){
        return R.ok(service.update(form));
    }

    /**
     * 删除表单
     */
    @DeleteMapping("/{id}")
    public R<Integer> delete(@PathVariable("id") Long id , @RequestParam(value = "associated",required = false) String associated){
        // associated is optional and reaches the service as null when absent.
        return R.ok(service.delete(id,associated));
    }

    /**
     * 表单预览
     */
    @GetMapping(value = "/preview")
    public R<JSONObject> preview(@RequestParam("id") Long id,
                                 @RequestParam(value = "versionId",required = false) Long versionId){
        // versionId is optional; when missing it reaches the service as null.
        return R.ok(service.preview(id, versionId));
    }


    /**
     * 预览状态--->编辑态（以预览为基础）
     */
    @PutMapping(value = "/preedit")
    public R<Integer> preedit(@RequestBody PreEditDTO preEditDTO) {
        return R.ok(service.preedit(preEditDTO));
    }

    /**
     * 发布表单
     */
    @GetMapping(value = "/publish")
    public synchronized R<?> publish(@RequestParam("id") Long id,
                  @RequestParam(value = "versionId",required = false) Long versionId){
        // Like preview, publish takes an optional versionId; the success message accompanies
        // whatever the service returns.
        return R.ok(service.publish(id,versionId),"发布成功");
    }

    /**
     * 下载已发布表单的代码(code.zip)
     */
    @GetMapping(value = "/code")
    public void code(HttpServletResponse response, @RequestParam("id") Long id) throws IOException {
        // The record is fetched first because the generator needs its table id alongside the form
        // id.
        DesignTableRecord record = recordService.genRecord(id);
        genCode(response, generatorService.downloadCode(record.getTableId(), id));
    }

    /**
     * 以zip附件形式输出生成的代码
     */
    private void genCode(HttpServletResponse response, byte[] data) throws IOException {
        // reset discards headers and buffered output set earlier, so it has to run before the zip
        // headers below are added.
        response.reset();
        response.addHeader("Access-Control-Allow-Origin", "*");
        // Exposing Content-Disposition lets browser scripts from other origins read the code.zip
        // file name.
        response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setHeader("Content-Disposition", "attachment; filename=\"code.zip\"");
        // The length comes from the byte array, so the whole archive is already in memory before
        // anything is written.
        response.addHeader("Content-Length", "" + data.length);
        response.setContentType("application/octet-stream; charset=UTF-8");
        IOUtils.write(data, response.getOutputStream());
    }

}
