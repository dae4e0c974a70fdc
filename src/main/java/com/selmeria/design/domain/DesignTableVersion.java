/*
 * A saved row of design_table_version: one numbered version of a table model. It links to the
 * model through tableId and to the form version it was built from through formVersionId. It also
 * holds a flag marking the current version, plus the table name and description as they stood in
 * that version. It only holds state behind plain accessors, and anything else it stores is
 * inherited from BaseEntity.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 表模型版本，对应 design_table_version 表
 */
@Table(name = "design_table_version")
public class DesignTableVersion extends BaseEntity {

    /**
     * Primary key that the database generates on insert (identity column), so a new instance
     * carries null here until it has been saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属表模型ID
     */
    private Long tableId;

    /**
     * 表单版本ID
     */
    private Long formVersionId;

    /**
     * 版本号
     */
    private Integer version;

    /**
     * 是否为当前版本
     */
    private Integer isCurrent;

    /**
     * 表名
     */
    private String name;

    /**
     * 表描述
     */
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public Long getFormVersionId() {
        return formVersionId;
    }

    public void setFormVersionId(Long formVersionId) {
        this.formVersionId = formVersionId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(Integer isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
