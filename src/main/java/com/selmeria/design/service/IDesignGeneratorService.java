package com.selmeria.design.service;

import java.io.IOException;
import java.util.Map;

public interface IDesignGeneratorService {

    /**
     * 生成项目
     *
     * @param projectId 项目
     */
    Map<String, Object> generateVueProject(Long projectId) throws IOException;

    /**
     * 生成页面
     * @param pageId 页面
     */
    Map<String, Object> generateVueCode(Long pageId);

    /**
     * 下载代码
     * @param tableId 表模型ID
     * @param formId 表单ID
     * return byte[] 字节
     */
    byte[] downloadCode(Long tableId, Long formId);
}
