package com.selmeria.design.service;

import com.selmeria.design.domain.DesignFunction;

import java.util.List;

/**
 * 函数 业务接口
 */
public interface IDesignFunctionService {

    /**
     * 函数 查询
     *
     * @param designFunction
     * @return List<DesignFunction>
     */
    List<DesignFunction> list(DesignFunction designFunction);

    /**
     * 查找 函数
     *
     * @param id 主键
     * @return DesignFunction
     **/
    DesignFunction get(Long id);

    /**
     * 函数 新增
     *
     * @param designFunction
     */
    DesignFunction create(DesignFunction designFunction);

    /**
     * 函数 编辑
     *
     * @param designFunction
     */
    DesignFunction update(DesignFunction designFunction);

    /**
     * 函数 删除
     *
     * @param id 函数ID
     * @return Integer 0 失败，1 成功;
     */
    Integer delete(Long id);

}
