/*
 * Maps a design_config row holding one block of configuration text for a project. Because
 * projectId is @NotNull, validation rejects a config without a project.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 项目配置，对应 design_config 表
 */
@Table(name = "design_config")
public class DesignConfig extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    @NotNull(message = "项目ID不能为空")
    private Long projectId;

    /**
     * 配置内容
     */
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * content is free text, and no format is imposed on it here.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
