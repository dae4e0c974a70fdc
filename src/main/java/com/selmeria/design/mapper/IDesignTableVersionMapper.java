package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignTableVersion;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * selectLastVersion returns 0 when the table has no version yet.
 */
public interface IDesignTableVersionMapper extends BaseMapper<DesignTableVersion> {

    /**
     * 查找到最新的已发布版本
     * @param tableId
     * @return
     */
    Integer selectLastVersion(Long tableId);
}
