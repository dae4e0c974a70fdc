package com.selmeria.design.service;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.domain.DesignForm;
import com.selmeria.design.domain.DesignFormVersion;
import com.selmeria.design.dto.FormDTO;
import com.selmeria.design.dto.PreEditDTO;

import java.util.List;

/**
 * 表单表 业务接口
 */
public interface IDesignFormService {

    /**
     * 表单表 分页查询
     *
     * @return PageInfo<DesignForm>
     */
    PageInfo<DesignForm> list(DesignFormVersion formVersion);

    /**
     * 表单表 分页查询 并返回版本号
     * @param formVersion
     * @return PageInfo<DesignForm>
     */
    PageInfo<DesignForm> listWithVersions(DesignFormVersion formVersion);

    /**
     * 查找 表单表
     *
     * @param id 主键
     * @return DesignForm
     */
    DesignForm get(Long id);

    /**
     * 查找 表单表 并返回版本号
     * @param id
     * @return
     */
    DesignForm getWithVersions(Long id);

    /**
     * 表单表 新增
     *
     */
    Integer create(FormDTO formDTO);

    /**
     * 表单表 编辑
     *
     */
    Integer update(FormDTO formDTO);

    /**
     * 表单表 删除
     *
     * @param id 表单表ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id, String associated);


    /**
     * 预览表单
     *
     * @param id        表单ID
     * @param versionId 版本
     */
    JSONObject preview(Long id, Long versionId);

    /**
     * 提交预编辑表单
     *
     */
    Integer preedit(PreEditDTO preEditDTO);

    /**
     * 发布表单
     *
     * @param id        表单ID
     * @param versionId 表单版本
     * @return 表单版本id
     */
    Long publish(Long id, Long versionId);

    /**
     * 查找当前表单所有字段
     *
     * @param formId 表单ID
     */
    List<DesignFieldVersion> currentFieldVersions(Long formId);

    /**
     * 修改表单字段版本
     *
     * @param fieldVersion 表单字段版本
     */
    Integer updateFieldVersion(DesignFieldVersion fieldVersion);

    /**
     * 查找 表单版本表
     *
     * @param id 主键
     * @return DesignFormVersion
     */
    DesignFormVersion getFormVersion(Long id);

    /**
     * 查找 表单版本表
     *
     * @param formId 表单ID
     * @return DesignFormVersion
     */
    DesignFormVersion getFormVersion(Long formId, Integer isCurrent);

    /**
     * 查询表单最大版本号
     *
     * @param formId 表单ID
     * @return DesignFormVersion 最大表单版本
     */
    DesignFormVersion getMaxVersion(Long formId);
}
