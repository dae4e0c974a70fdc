/*
 * A saved row of design_version: a named version that belongs to one project through projectId,
 * holding only state behind plain accessors.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 项目版本，对应 design_version 表
 */
@Table(name = "design_version")
public class DesignVersion extends BaseEntity {

    /**
     * Database-generated identity key, filled in on insert; a version built in code has it null
     * until then, and projectId is its only link back to a project.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    private Long projectId;

    /**
     * 版本名称
     */
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
