/*
 * Request body for creating a table in one call: its name and description plus every column
 * definition as a FieldDTO, in list order. The setter stores the list it is given by reference.
 */
package com.selmeria.design.dto;

import java.util.List;

/**
 * 创建数据表
 */
public class CreateTableDTO {

    /**
     * 表名
     */
    private String name;

    /**
     * 表描述
     */
    private String description;

    /**
     * 字段
     */
    private List<FieldDTO> fields;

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

    public List<FieldDTO> getFields() {
        return fields;
    }

    public void setFields(List<FieldDTO> fields) {
        this.fields = fields;
    }
}
