package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignVersion;

/**
 * 项目版本表 业务接口
 */
public interface IDesignVersionService {

    /**
     * 项目版本表 分页查询
     *
     * @param designVersion
     * @return PageInfo<DesignVersion>
     */
    PageInfo<DesignVersion> list(DesignVersion designVersion);

    /**
     * 查找 项目版本表
     *
     * @param id 主键
     * @return DesignVersion
     **/
    DesignVersion get(Long id);

    /**
     * 项目版本表 新增
     *
     * @param designVersion
     */
    DesignVersion create(DesignVersion designVersion);

    /**
     * 项目版本表 编辑
     *
     * @param designVersion
     */
    DesignVersion update(DesignVersion designVersion);

    /**
     * 项目版本表 删除
     *
     * @param id 项目版本表ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
