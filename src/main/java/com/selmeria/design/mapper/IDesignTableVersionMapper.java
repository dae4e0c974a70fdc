package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignTableVersion;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * selectLastVersion returns an Integer that can be null, so check it before unboxing.
 */
public interface IDesignTableVersionMapper extends BaseMapper<DesignTableVersion> {

    /**
     * 查找到最新的已发布版本
     * @param tableId
     * @return
     */
    Integer selectLastVersion(Long tableId);
}
