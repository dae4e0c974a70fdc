/*
 * Describes one column of an existing table as its name plus its complete type text, with length
 * and scale folded into that one string rather than kept apart.
 */
package com.selmeria.design.dto;

/**
 * 实际数据表字段
 */
public class ActualFieldDTO {

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * 字段类型，如 varchar(32)
     */
    private String fieldType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
