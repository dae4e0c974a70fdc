/*
 * Maps a design_form_version row: one numbered version of a form, holding its name (table
 * description), code (table name), type and charset. It also holds three text payloads: the field
 * structure as a JSON array, the page HTML and the designer JSON. isCurrent marks the published
 * version, but this class does not itself ensure that only one version per formId is current.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 表单版本，对应 design_form_version 表
 */
@Table(name = "design_form_version")
public class DesignFormVersion extends BaseEntity {

    /**
     * This identity key is what DesignFieldVersion.formVersionId refers to, and it is null until
     * inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属表单ID
     */
    private Long formId;

    /**
     * 版本号
     */
    private Integer version;

    /**
     * 是否为已发布版本
     */
    private Integer isCurrent;

    /**
     * 表单名称(表描述)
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

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    /**
     * version is an Integer per form, so rows sharing a formId are told apart by it.
     */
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

    /**
     * code doubles as the database table name, so it has to be a valid identifier in the target
     * database.
     */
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
     * data is JSON array text kept unparsed, and nothing here keeps it in step with the
     * DesignFieldVersion rows for this version.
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
