/*
 * A form and its current version flattened into one object: id, name and code identify the form,
 * while type, charset and the three content strings describe the version. data, html and json are
 * held as raw strings, so the field structure is only parsed by whatever reads them.
 */
package com.selmeria.design.dto;

/**
 * 表单及其当前版本
 */
public class FormDTO {

    /**
     * 表单ID
     */
    private Long id;

    /**
     * 表单名称
     */
    private String name;

    /**
     * 表单编码(表名)
     */
    private String code;

    /**
     * 表单类型
     */
    private Integer type;

    /**
     * 字符集
     */
    private String charset;

    /**
     * 表单字段结构(JSON数组)
     */
    private String data;

    /**
     * 表单页面
     */
    private String html;

    /**
     * 表单设计JSON
     */
    private String json;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Kept as raw JSON text; nothing here checks that it is a well-formed array.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
