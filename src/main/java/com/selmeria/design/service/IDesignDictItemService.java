package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDictItem;

/**
 * 字典项 业务接口
 */
public interface IDesignDictItemService {

    /**
     * 字典项 分页查询
     *
     * @param dictItem
     * @return PageInfo<DesignDictItem>
     */
    PageInfo<DesignDictItem> list(DesignDictItem dictItem);

    /**
     * 查找 字典项
     *
     * @param id 主键
     * @return DesignDictItem
     **/
    DesignDictItem get(Long id);

    /**
     * 字典项 新增
     *
     * @param dictItem
     */
    Integer create(DesignDictItem dictItem);

    /**
     * 字典项 编辑
     *
     * @param dictItem
     */
    Integer update(DesignDictItem dictItem);

    /**
     * 字典项 删除
     *
     * @param id 字典项ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
