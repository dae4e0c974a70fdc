/*
 * Request body naming the API to debug by its id alone.
 */
package com.selmeria.design.dto;

/**
 * 调试接口
 */
public class DebugApiDTO {

    /**
     * 接口ID
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
