/*
 * Maps one design_api row describing an HTTP endpoint configured under a project: its name, URL,
 * method and request content type. It also stores three JSON-array strings for query parameters,
 * body parameters and headers. The JSON is kept as raw text, and nothing here parses or checks it.
 * projectId carries @NotNull, so bean validation rejects a null project, while the other fields
 * are unconstrained.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 后台接口配置，对应 design_api 表
 */
@Table(name = "design_api")
public class DesignApi extends BaseEntity {

    /**
     * The database identity column fills this key on insert, so a new object carries null here
     * until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属项目ID
     */
    @NotNull(message = "项目ID不能为空")
    private Long projectId;

    /**
     * 接口名称
     */
    private String name;

    /**
     * 接口地址
     */
    private String url;

    /**
     * 请求方法
     */
    private String method;

    /**
     * 请求内容类型
     */
    private String requestContentType;

    /**
     * 查询参数(JSON数组)
     */
    private String queryParam;

    /**
     * 请求体参数(JSON数组)
     */
    private String bodyParam;

    /**
     * 请求头(JSON数组)
     */
    private String requestHeader;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRequestContentType() {
        return requestContentType;
    }

    public void setRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
    }

    /**
     * Returns the stored JSON array text unparsed, and it may be null.
     */
    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public String getBodyParam() {
        return bodyParam;
    }

    public void setBodyParam(String bodyParam) {
        this.bodyParam = bodyParam;
    }

    public String getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
    }
}
