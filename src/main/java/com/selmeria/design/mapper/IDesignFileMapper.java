/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignFile rows, with no extra queries.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignFile;

import tk.mybatis.mapper.common.BaseMapper;

public interface IDesignFileMapper extends BaseMapper<DesignFile> {
}
