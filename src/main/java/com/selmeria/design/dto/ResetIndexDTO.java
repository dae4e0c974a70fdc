/*
 * Carries the page id and API host needed to reset a page's sort indexes.
 */
package com.selmeria.design.dto;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public class ResetIndexDTO {

    @NotNull(message = "页面ID不能为空")
    private Long pageId;

    @NotEmpty(message = "API主机地址不能为空")
    private String apiHost;

    public Long getPageId() {
        return pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }
}
