package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignForm;
import com.selmeria.design.domain.DesignFormVersion;

import java.util.List;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * getById and getByIdWithVersions are separate queries, so their results should not be treated as
 * the same shape. getCurrentPublishedVersionId returns a Long that is null when there is no
 * result.
 */
@Repository
public interface IDesignFormMapper extends BaseMapper<DesignForm> {
    /**
     *  根据表单版本和表单ID，返回表单版本以及表单版本引用的表单主表
     * @param formVersion
     * @return 表单主表
     */
    List<DesignForm> listDesignForm(DesignFormVersion formVersion);

    /**
     * 根据表单ID，返回表单主表。
     * @param id 表单主表ID
     * @return
     */
    DesignForm getById(Long id);

    /**
     * 根据表单ID，返回表单主表（含最新版本号）。
     * @param id
     * @return
     */
    DesignForm getByIdWithVersions(Long id);

    /**
     * 根据表单版本和表单ID，返回表单版本以及表单版本引用的表单主表
     * @param formVersion
     * @return 表单主表
     */
    List<DesignForm> listDesignFormWithVersions(DesignFormVersion formVersion);

    /**
     * 获取表单已发布版本
     * @param formId
     * @return
     */
    Long getCurrentPublishedVersionId(Long formId);
}
