/*
 * Maps a design_field row that only ties a field id to its table model. The field's name, type and
 * other attributes are stored per version in DesignFieldVersion rows, which reference this id
 * through fieldId.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 表单字段，对应 design_field 表
 */
@Table(name = "design_field")
public class DesignField extends BaseEntity {

    /**
     * This identity key is what DesignFieldVersion.fieldId points to.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属表模型ID
     */
    private Long tableId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }
}
