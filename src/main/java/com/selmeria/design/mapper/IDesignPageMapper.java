/*
 * Adds resetIndex to the BaseMapper CRUD for DesignPage rows.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignPage;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * resetIndex takes the page's project id, not the page id.
 */
@Repository
public interface IDesignPageMapper extends BaseMapper<DesignPage> {
    /**
     * 排序分组的序号重设
     * @param projectId （页面对应的项目ID）
     * @return
     */
    Integer resetIndex(Long projectId);
}
