/*
 * Adds one query, dict, to the BaseMapper CRUD for DesignDict rows.
 */
package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignDict;
import com.selmeria.design.dto.DictDTO;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

@Repository
public interface IDesignDictMapper extends BaseMapper<DesignDict> {

    /**
     * 根据项目ID和字典类型查找字典信息（包含配置项）
     * @param projectId
     * @param type
     * @return
     */
    DictDTO dict(@Param("projectId") Long projectId, @Param("type") String type);

}
