/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignCode rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignCode;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignCodeMapper extends BaseMapper<DesignCode> {
}
