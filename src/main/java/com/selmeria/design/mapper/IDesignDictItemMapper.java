/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignDictItem rows as a Spring repository.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignDictItem;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignDictItemMapper extends BaseMapper<DesignDictItem> {
}
