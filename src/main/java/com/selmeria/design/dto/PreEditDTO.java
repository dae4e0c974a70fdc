/*
 * Request body that replaces the draft field structure of a form: id picks the form, versionId a
 * version of it, and data carries the new fields as a JSON array string. The form tests send only
 * id and data.
 */
package com.selmeria.design.dto;

/**
 * 预编辑表单
 */
public class PreEditDTO {

    /**
     * 表单ID
     */
    private Long id;

    /**
     * 表单版本ID
     */
    private Long versionId;

    /**
     * 表单字段结构(JSON数组)
     */
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
