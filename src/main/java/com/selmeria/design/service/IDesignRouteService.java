package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignRoute;

/**
 * 路由 业务接口
 */
public interface IDesignRouteService {

    /**
     * 路由 分页查询
     *
     * @param route
     * @return PageInfo<DesignRoute>
     */
    PageInfo<DesignRoute> list(DesignRoute route);

    /**
     * 查找 路由
     *
     * @param id 主键
     * @return DesignRoute
     **/
    DesignRoute get(Long id);

    /**
     * 路由 新增
     *
     * @param route
     */
    DesignRoute create(DesignRoute route);

    /**
     * 路由 编辑
     *
     * @param route
     */
    DesignRoute update(DesignRoute route);

    /**
     * 路由 删除
     *
     * @param id 路由ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
