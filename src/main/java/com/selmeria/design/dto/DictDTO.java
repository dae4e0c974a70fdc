/*
 * A dictionary with its items: every DesignDict property is inherited, and the list of
 * DesignDictItem entries is added.
 */
package com.selmeria.design.dto;

import com.selmeria.design.domain.DesignDict;
import com.selmeria.design.domain.DesignDictItem;

import java.util.List;

/**
 * 字典及其字典项
 */
public class DictDTO extends DesignDict {

    /**
     * 字典项
     */
    private List<DesignDictItem> items;

    public List<DesignDictItem> getItems() {
        return items;
    }

    public void setItems(List<DesignDictItem> items) {
        this.items = items;
    }
}
