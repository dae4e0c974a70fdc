/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignConfig rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignConfig;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignConfigMapper extends BaseMapper<DesignConfig> {
}
