/*
 * Maps a design_page row: a project's page with a name, a path, HTML content and an isIndex flag
 * for the home page. Because projectId is @NotNull, validation rejects a page without a project.
 * DesignRoute and DesignPageDatasource rows point back to a page through pageId.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 页面，对应 design_page 表
 */
@Table(name = "design_page")
public class DesignPage extends BaseEntity {

    /**
     * This identity key is what DesignRoute.pageId and DesignPageDatasource.pageId refer to.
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
     * 页面名称
     */
    private String name;

    /**
     * 页面路径
     */
    private String path;

    /**
     * 页面内容
     */
    private String html;

    /**
     * 是否为首页
     */
    private Integer isIndex;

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
     * path is stored as given, and DesignRoute keeps its own separate path per page.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * isIndex is an Integer flag, and this class does not limit a project to one home page.
     */
    public Integer getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(Integer isIndex) {
        this.isIndex = isIndex;
    }
}
