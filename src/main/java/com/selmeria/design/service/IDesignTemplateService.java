package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignTemplate;

/**
 * 模板 业务接口
 */
public interface IDesignTemplateService {

    /**
     * 模板 分页查询
     *
     * @param designTemplate
     * @return PageInfo<DesignTemplate>
     */
    PageInfo<DesignTemplate> list(DesignTemplate designTemplate);

    /**
     * 查找 模板
     *
     * @param id 主键
     * @return DesignTemplate
     **/
    DesignTemplate get(Long id);

    /**
     * 模板 新增
     *
     * @param designTemplate
     */
    DesignTemplate create(DesignTemplate designTemplate);

    /**
     * 模板 编辑
     *
     * @param designTemplate
     */
    DesignTemplate update(DesignTemplate designTemplate);

    /**
     * 模板 删除
     *
     * @param id 模板ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
