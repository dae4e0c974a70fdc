/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignVersion rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignVersion;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignVersionMapper extends BaseMapper<DesignVersion> {
}
