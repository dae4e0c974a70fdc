/*
 * Exposes tk.mybatis BaseMapper CRUD for DesignFieldVersion rows, with no extra queries.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignFieldVersion;

import tk.mybatis.mapper.common.BaseMapper;

public interface IDesignFieldVersionMapper extends BaseMapper<DesignFieldVersion> {
}
