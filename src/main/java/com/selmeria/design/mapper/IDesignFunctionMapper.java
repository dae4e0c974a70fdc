/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignFunction rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignFunction;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignFunctionMapper extends BaseMapper<DesignFunction> {
}
