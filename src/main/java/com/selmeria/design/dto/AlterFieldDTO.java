/*
 * Request body for changing one column of an existing table: tableName and originName pick the
 * column, and the other properties give its new name, type, length, scale, nullability and
 * comment. Unlike ActualFieldDTO, the type is split into parts, so a decimal(10,2) column is given
 * as type decimal, length 10 and decimals 2.
 */
package com.selmeria.design.dto;

/**
 * 修改数据表字段
 */
public class AlterFieldDTO {

    /**
     * 表名
     */
    private String tableName;

    /**
     * 原字段名
     */
    private String originName;

    /**
     * 新字段名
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
     * null / not null
     */
    private String nullable;

    /**
     * 字段注释
     */
    private String comment;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getDecimals() {
        return decimals;
    }

    public void setDecimals(Integer decimals) {
        this.decimals = decimals;
    }

    /**
     * A string holding the text null or not null rather than a boolean; readers get the text
     * exactly as it was sent.
     */
    public String getNullable() {
        return nullable;
    }

    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
