/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignPageDatasource rows as a Spring repository bean.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignPageDatasource;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignPageDatasourceMapper extends BaseMapper<DesignPageDatasource> {
}
