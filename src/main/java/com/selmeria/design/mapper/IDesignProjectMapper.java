/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignProject rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignProject;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignProjectMapper extends BaseMapper<DesignProject> {
}
