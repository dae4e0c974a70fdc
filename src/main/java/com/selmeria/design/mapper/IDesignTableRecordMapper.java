/*
 * Adds a lookup by table id to the BaseMapper CRUD for DesignTableRecord rows.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignTableRecord;

import tk.mybatis.mapper.common.BaseMapper;

public interface IDesignTableRecordMapper extends BaseMapper<DesignTableRecord> {

    DesignTableRecord getDesignTableRecord(Long tableId);
}
