/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignDatasource rows as a Spring repository bean.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignDatasource;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignDatasourceMapper extends BaseMapper<DesignDatasource> {
}
