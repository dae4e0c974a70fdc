/*
 * Maps a design_project row, the owner that projectId fields in other entities point to. name is
 * @NotEmpty, so validation rejects null or "", while apiHost is optional.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;

/**
 * 项目，对应 design_project 表
 */
@Table(name = "design_project")
public class DesignProject extends BaseEntity {

    /**
     * This identity key is the value other entities store as projectId.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 项目名称
     */
    @NotEmpty(message = "项目名称不能为空")
    private String name;

    /**
     * 接口主机地址
     */
    private String apiHost;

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

    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }
}
