package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDatasource;

import java.util.List;
import java.util.Map;

/**
 * 数据源配置 业务接口
 */
public interface IDesignDatasourceService {

    /**
     * 数据源配置 分页查询
     *
     * @param designDatasource
     * @return PageInfo<DesignDatasource>
     */
    PageInfo<DesignDatasource> list(DesignDatasource designDatasource);

    /**
     * 查找 数据源配置
     *
     * @param id 主键
     * @return DesignDatasource
     **/
    DesignDatasource get(Long id);

    /**
     * 数据源配置 数据源下拉选择
     * @param projectId 项目ID
     */
    List<Map<String, Object>> options(Long projectId);

    /**
     * 数据源配置 新增
     *
     * @param designDatasource
     */
    DesignDatasource create(DesignDatasource designDatasource);

    /**
     * 数据源配置 编辑
     *
     * @param designDatasource
     */
    DesignDatasource update(DesignDatasource designDatasource);

    /**
     * 数据源配置 删除
     *
     * @param id 数据源配置ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
