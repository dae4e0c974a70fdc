/*
 * Request body naming the project whose API description is wanted.
 */
package com.selmeria.design.dto;

/**
 * 项目接口描述
 */
public class DescriptionDTO {

    /**
     * 项目ID
     */
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
