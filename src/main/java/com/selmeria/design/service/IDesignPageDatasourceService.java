package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignPageDatasource;

/**
 * 页面数据源关联记录 业务接口
 */
public interface IDesignPageDatasourceService {

    /**
     * 页面数据源关联记录 分页查询
     *
     * @param designPageDatasource
     * @return PageInfo<DesignPageDatasource>
     */
    PageInfo<DesignPageDatasource> list(DesignPageDatasource designPageDatasource);

    /**
     * 查找 页面数据源关联记录
     *
     * @param id 主键
     * @return DesignPageDatasource
     **/
    DesignPageDatasource get(Long id);

    /**
     * 页面数据源关联记录 新增
     *
     * @param designPageDatasource
     */
    Integer create(DesignPageDatasource designPageDatasource);

    /**
     * 页面数据源关联记录 编辑
     *
     * @param designPageDatasource
     */
    Integer update(DesignPageDatasource designPageDatasource);

    /**
     * 页面数据源关联记录 删除
     *
     * @param id 页面数据源关联记录ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
