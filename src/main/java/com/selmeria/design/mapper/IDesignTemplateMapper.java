/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignTemplate rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignTemplate;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignTemplateMapper extends BaseMapper<DesignTemplate> {
}
