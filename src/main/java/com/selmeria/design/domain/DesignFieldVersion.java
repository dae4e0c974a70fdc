/*
 * Maps a design_field_version row: one field's definition as it stood in one form version, linked
 * to its table model, field and form version. It carries column attributes (name, type, length,
 * decimals, nullable, description) and four Integer flags for display, editing, export and change
 * recording. originName is @Transient, so it is never stored. prepareContext in DesignVelocityUtil
 * passes these objects to templates, where name is the camel-case name and originName the column
 * name.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 字段版本，对应 design_field_version 表
 */
@Table(name = "design_field_version")
public class DesignFieldVersion extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属表模型ID
     */
    private Long tableId;

    /**
     * 字段ID
     */
    private Long fieldId;

    /**
     * 表单版本ID
     */
    private Long formVersionId;

    /**
     * 字段名
     */
    private String name;

    /**
     * 字段类型
     */
    private String type;

    /**
     * 字段长度
     */
    private Integer length;

    /**
     * 小数位数
     */
    private Integer decimals;

    /**
     * 是否可空(null / not null)
     */
    private String nullable;

    /**
     * 字段描述
     */
    private String description;

    /**
     * 是否显示
     */
    private Integer display;

    /**
     * 是否可编辑
     */
    private Integer editable;

    /**
     * 是否可导出
     */
    private Integer exportable;

    /**
     * 是否记录数据变更
     */
    private Integer recordDataChanged;

    /**
     * 原字段名，仅代码生成时使用
     */
    @Transient
    private String originName;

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

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public Long getFormVersionId() {
        return formVersionId;
    }

    public void setFormVersionId(Long formVersionId) {
        this.formVersionId = formVersionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * length is an Integer, so null means unset, and unboxing it into an int would throw
     * NullPointerException.
     */
    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    /**
     * decimals is also a nullable Integer, kept separately from length, so reading it as int needs
     * a null check first.
     */
    public Integer getDecimals() {
        return decimals;
    }

    public void setDecimals(Integer decimals) {
        this.decimals = decimals;
    }

    /**
     * nullable holds the text "null" or "not null" rather than a boolean, so checks on it compare
     * strings.
     */
    public String getNullable() {
        return nullable;
    }

    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * display, editable, exportable and recordDataChanged are Integers, so an unset flag reads as
     * null rather than 0.
     */
    public Integer getDisplay() {
        return display;
    }

    public void setDisplay(Integer display) {
        this.display = display;
    }

    public Integer getEditable() {
        return editable;
    }

    public void setEditable(Integer editable) {
        this.editable = editable;
    }

    public Integer getExportable() {
        return exportable;
    }

    public void setExportable(Integer exportable) {
        this.exportable = exportable;
    }

    public Integer getRecordDataChanged() {
        return recordDataChanged;
    }

    public void setRecordDataChanged(Integer recordDataChanged) {
        this.recordDataChanged = recordDataChanged;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }
}
