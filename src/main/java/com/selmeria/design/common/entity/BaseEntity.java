/*
 * Base class that every entity in this document extends. It supplies status, created-time and
 * updated-time columns, plus pageIndex and pageSize paging parameters. The paging fields are
 * marked @Transient, so the persistence mapping skips them. They start at page 1 with 10 rows per
 * page unless a caller sets them. Because it implements Serializable, every subclass is
 * serializable too.
 */
package com.selmeria.design.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Transient;

/**
 * 实体基类：每张表都有的状态和时间列，以及不入库的分页参数
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createdTime;

    /**
     * 更新时间
     */
    private Date updatedTime;

    /**
     * 页码，缺省为第一页
     */
    @Transient
    private Integer pageIndex = 1;

    /**
     * 每页条数
     */
    @Transient
    private Integer pageSize = 10;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * Any Integer, including null, replaces the default of 1 and is stored exactly as given.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
