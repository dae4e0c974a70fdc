package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignApi;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * 后台接口配置 业务接口
 */
public interface IDesignApiService {

    /**
     * 后台接口配置 分页查询
     *
     * @param api
     * @return PageInfo<DesignApi>
     */
    PageInfo<DesignApi> list(DesignApi api);

    /**
     * 查找 后台接口配置
     *
     * @param id 主键
     * @return DesignApi
     **/
    DesignApi get(Long id);

    /**
     * 后台接口配置 新增
     *
     * @param api
     */
    Integer create(DesignApi api);

    /**
     * 后台接口配置 编辑
     *
     * @param api
     */
    Integer update(DesignApi api);

    /**
     * 后台接口配置 删除
     *
     * @param id 后台接口配置ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

    /**
     * 调试接口
     * @param id
     * @return
     */
    Map<String, Object> debug(Long id);

    /**
     * 创建接口描述代码
     * @param projectId 项目id
     * @return
     */
    Object description(Long projectId)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException;
}
