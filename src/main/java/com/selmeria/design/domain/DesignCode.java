/*
 * Maps a design_code row: a status code string and its message, belonging to a project. projectId
 * has no @NotNull here, so validation accepts a null project.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 状态码，对应 design_code 表
 */
@Table(name = "design_code")
public class DesignCode extends BaseEntity {

    /**
     * The key is assigned by the database identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    private Long projectId;

    /**
     * 状态码
     */
    private String code;

    /**
     * 状态码说明
     */
    private String message;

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
     * code is a String, so values such as "0001" keep their leading zeros.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
