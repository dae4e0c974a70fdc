/*
 * Maps a design_dict row, a dictionary header within a project identified by name and type. Its
 * entries are DesignDictItem rows whose dictId equals this id, and projectId is @NotNull.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 字典目录，对应 design_dict 表
 */
@Table(name = "design_dict")
public class DesignDict extends BaseEntity {

    /**
     * This identity key is what DesignDictItem.dictId refers to, and it is null until inserted.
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
     * 字典名称
     */
    private String name;

    /**
     * 字典类型
     */
    private String type;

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

    /**
     * type is a free string, and nothing in this class enforces uniqueness per project.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
