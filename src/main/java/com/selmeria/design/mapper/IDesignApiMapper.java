/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignApi rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignApi;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignApiMapper extends BaseMapper<DesignApi> {
}
