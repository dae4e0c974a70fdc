/*
 * Maps a design_dict_item row: one label/value pair belonging to the DesignDict whose id equals
 * dictId. dictId is @NotNull, so validation rejects an orphan item.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * 字典项，对应 design_dict_item 表
 */
@Table(name = "design_dict_item")
public class DesignDictItem extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 所属字典ID
     */
    @NotNull(message = "字典ID不能为空")
    private Long dictId;

    /**
     * 显示名
     */
    private String label;

    /**
     * 值
     */
    private String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDictId() {
        return dictId;
    }

    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * value is a String even when entries look numeric, so comparisons against it are textual:
     * "10" sorts before "9".
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
