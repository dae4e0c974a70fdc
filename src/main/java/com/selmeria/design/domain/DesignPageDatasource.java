/*
 * Maps a design_page_datasource row linking a DesignPage (pageId) to a DesignApi (apiId). Separate
 * rows let one page use many APIs and one API serve many pages, and nothing here stops the same
 * pair from appearing twice.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 页面数据源关联记录，对应 design_page_datasource 表
 */
@Table(name = "design_page_datasource")
public class DesignPageDatasource extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 页面ID
     */
    private Long pageId;

    /**
     * 接口ID
     */
    private Long apiId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPageId() {
        return pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public Long getApiId() {
        return apiId;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }
}
