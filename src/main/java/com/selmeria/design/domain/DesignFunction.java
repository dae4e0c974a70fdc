/*
 * Maps a design_function row: a function identified by code within a project, with its body stored
 * as text in content. projectId carries no validation constraint.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 函数，对应 design_function 表
 */
@Table(name = "design_function")
public class DesignFunction extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    private Long projectId;

    /**
     * 函数编码
     */
    private String code;

    /**
     * 函数内容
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * content is returned as stored; nothing here parses, compiles or runs it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
