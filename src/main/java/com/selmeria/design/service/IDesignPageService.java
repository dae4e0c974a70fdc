package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignPage;
import com.selmeria.design.dto.ResetIndexDTO;

/**
 * 页面表 业务接口
 */
public interface IDesignPageService {

    /**
     * 页面表 分页查询
     *
     * @param designPage
     * @return PageInfo<DesignPage>
     */
    PageInfo<DesignPage> list(DesignPage designPage);

    /**
     * 查找 页面表
     *
     * @param id 主键
     * @return DesignPage
     **/
    DesignPage get(Long id);

    /**
     * 获取页面内容
     * @param designPage
     * @return
     */
    DesignPage detail(DesignPage designPage);

    /**
     * 获取首页
     * @param projectId
     * @return 首页
     */
    DesignPage index(Long projectId);

    /**
     * 设置首页
     * @param dto
     * return boolean 设置结果
     */
    boolean setIndex(ResetIndexDTO dto);

    /**
     * 页面表 新增
     *
     * @param designPage
     */
    Integer create(DesignPage designPage);

    /**
     * 页面表 编辑
     *
     * @param designPage
     */
    Integer update(DesignPage designPage);

    /**
     * 页面表 删除
     *
     * @param id 页面表ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
