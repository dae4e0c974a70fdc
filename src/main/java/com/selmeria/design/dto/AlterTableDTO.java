/*
 * Request body for renaming or redescribing a table: originName picks the existing table, while
 * name and description give what it should have afterwards; it holds state only.
 */
package com.selmeria.design.dto;

/**
 * 修改数据表
 */
public class AlterTableDTO {

    /**
     * 原表名
     */
    private String originName;

    /**
     * 新表名
     */
    private String name;

    /**
     * 表描述
     */
    private String description;

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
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
