/*
 * Request body for removing a column, naming the table and the column to drop.
 */
package com.selmeria.design.dto;

/**
 * 删除数据表字段
 */
public class DropFieldDTO {

    /**
     * 表名
     */
    private String tableName;

    /**
     * 字段名
     */
    private String name;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
