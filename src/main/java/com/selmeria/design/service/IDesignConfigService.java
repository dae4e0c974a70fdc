package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignConfig;

/**
 * 项目配置 业务接口
 */
public interface IDesignConfigService {

    /**
     * 项目配置 分页查询
     *
     * @param config
     * @return PageInfo<DesignConfig>
     */
    PageInfo<DesignConfig> list(DesignConfig config);

    /**
     * 查找 项目配置
     *
     * @param id 主键
     * @return DesignConfig
     **/
    DesignConfig get(Long id);

    /**
     * 项目配置 新增
     *
     * @param config
     */
    Integer create(DesignConfig config);

    /**
     * 项目配置 编辑
     *
     * @param config
     */
    Integer update(DesignConfig config);

    /**
     * 项目配置 删除
     *
     * @param id 项目配置ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

    /**
     * 项目ID查询配置
     * @param projectId
     * @return
     */
    DesignConfig getByProjectId(Long projectId);
}
