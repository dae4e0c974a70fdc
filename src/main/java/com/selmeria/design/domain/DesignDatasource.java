/*
 * Maps a design_datasource row: a named data source tied to a project and pointing at an API host.
 * projectId has no validation constraint.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 数据源配置，对应 design_datasource 表
 */
@Table(name = "design_datasource")
public class DesignDatasource extends BaseEntity {

    /**
     * The key is filled by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    private Long projectId;

    /**
     * 数据源名称
     */
    private String name;

    /**
     * 接口主机地址
     */
    private String apiHost;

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

    /**
     * apiHost is returned as stored; no scheme or trailing slash is added or removed.
     * DesignProject keeps its own apiHost, and nothing here links the two.
     */
    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }
}
