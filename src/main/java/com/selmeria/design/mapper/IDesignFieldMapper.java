package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignField;
import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.dto.ActualFieldDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.BaseMapper;

public interface IDesignFieldMapper extends BaseMapper<DesignField> {

    /**
     * 根据字段名在字段表中找到最新的那条字段
     * @param tableId
     * @param name
     * @return
     */
    Long selectCurrentFieldId(@Param("tableId") Long tableId, @Param("name") String name);

    /**
     * 查询出最新的表单字段
     * @param formId 表单ID
     * @return
     */
    List<DesignFieldVersion> listDesignField(Long formId);

    /**
     * 查找实际表字段
     * @param tableName 表名
     * @return
     */
    List<ActualFieldDTO> getFields(String tableName);

    /**
     * 查出同一个字段的历史版本，找到记录最大版本的formVersionId
     * @param tableId 字段所属表ID
     * @param name 字段名字
     * @return
     */
    Long getMaxFormVersionId(@Param("tableId") Long tableId, @Param("name") String name);

    /**
     * 查出不大于formVersionId的最大那一条
     * @param name 字段名
     * @param formVersionId 当前字段版本对应的表单版本
     * @return
     */
    DesignFieldVersion getLastFieldVersion(@Param("tableId") Long tableId, @Param("lastFormVersionId") Long formVersionId, @Param("name") String name);
}
