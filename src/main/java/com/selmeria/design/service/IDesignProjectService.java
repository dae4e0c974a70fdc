package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignProject;

/**
 * 项目 业务接口
 */
public interface IDesignProjectService {

    /**
     * 项目 分页查询
     *
     * @param project
     * @return PageInfo<DesignProject>
     */
    PageInfo<DesignProject> list(DesignProject project);

    /**
     * 查找 项目
     *
     * @param id 主键
     * @return DesignProject
     **/
    DesignProject get(Long id);

    /**
     * 项目 新增
     *
     * @param project
     */
    Integer create(DesignProject project);

    /**
     * 项目 编辑
     *
     * @param project
     */
    Integer update(DesignProject project);

    /**
     * 项目 删除
     *
     * @param id 项目ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
