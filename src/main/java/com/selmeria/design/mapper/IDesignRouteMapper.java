/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignRoute rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignRoute;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignRouteMapper extends BaseMapper<DesignRoute> {
}
