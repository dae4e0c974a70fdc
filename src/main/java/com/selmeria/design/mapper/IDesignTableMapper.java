package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableVersion;
import com.selmeria.design.dto.AlterFieldDTO;
import com.selmeria.design.dto.AlterTableDTO;
import com.selmeria.design.dto.CreateTableDTO;
import com.selmeria.design.dto.DropFieldDTO;
import com.selmeria.design.dto.FieldDTO;

import java.util.List;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * Besides generic CRUD, this mapper runs schema statements such as create table, alter, drop table
 * and drop field, driven by the DTOs passed in. Schema changes usually cannot be rolled back
 * together with row changes. checkTableExists returns an Integer, so check it for null before
 * unboxing.
 */
@Repository
public interface IDesignTableMapper extends BaseMapper<DesignTable> {

    /**
     * 创建动态表
     * @param createTableDTO
     */
    void createTable(CreateTableDTO createTableDTO);

    /**
     * 查看动态表是否存在
     * @param tableName
     * @return
     */
    Integer checkTableExists(String tableName);

    /**
     * 修改表名
     * @param alterTableDTO
     */
    void alterTableName(AlterTableDTO alterTableDTO);

    /**
     * 修改表描述
     * @param alterTableDTO
     */
    void alterTableDescription(AlterTableDTO alterTableDTO);

    /**
     * 修改表字段
     * @param alterFieldDTO
     */
    void alterField(AlterFieldDTO alterFieldDTO);

    /**
     * 查询当前表模型正在被编辑的版本ID
     * @param formId
     * @return
     */
    Long selectCurrentTableId(Long formId);

    /**
     * 重置新版本表ID
     * @param tableId
     */
    void resetTableVersion(Long tableId);

    /**
     * 删除表字段
     * @param dropFieldDTO
     */
    void dropField(DropFieldDTO dropFieldDTO);

    /**
     * 删除表
     * @param tableName
     */
    void dropTable(String tableName);

    /**
     * 新建表字段
     * @param fieldDTO
     */
    void createField(FieldDTO fieldDTO);

    /**
     * 查找开发版或者发布版表模型，不包含历史版本
     * @param tableVersion
     * @return
     */
    List<DesignTable> listDesignTable(DesignTableVersion tableVersion);

    /**
     * 查找开发版或者发布版表模型，包含历史版本
     * @param tableVersion
     * @return
     */
    List<DesignTable> listDesignTableWithVersions(DesignTableVersion tableVersion);


    /**
     * Single-object lookup by id. The result is null when no row matches.
     */
    DesignTable getDesignTable(Long id);

    /**
     * Single-object lookup by table id. The result is null when no row matches.
     */
    DesignTable getPublishedTable(Long tableId);

    /**
     * 根据表模型ID查出当前表模型所对应的名字
     * @param formId
     * @return
     */
    String selectCurrentTableName(Long formId);

}
