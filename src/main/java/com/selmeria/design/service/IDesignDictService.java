package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDict;
import com.selmeria.design.dto.DictDTO;

/**
 * 字典目录 业务接口
 */
public interface IDesignDictService {

    /**
     * 字典目录 分页查询
     *
     * @param designDict
     * @return PageInfo<DesignDict>
     */
    PageInfo<DesignDict> list(DesignDict designDict);

    /**
     * 查找 字典目录
     *
     * @param id 主键
     * @return DesignDict
     **/
    DesignDict get(Long id);

    /**
     * 字典目录 新增
     *
     * @param designDict
     */
    Integer create(DesignDict designDict);

    /**
     * 字典目录 编辑
     *
     * @param designDict
     */
    Integer update(DesignDict designDict);

    /**
     * 字典目录 删除
     *
     * @param id 字典目录ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

    /**
     * 查找字典，及字典项
     * @param projectId 项目ID
     * @param type 字典类型
     * @return
     */
    DictDTO dict(Long projectId, String type);
}
