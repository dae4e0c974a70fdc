package com.selmeria.design.service;

import com.selmeria.design.domain.DesignTableRecord;

/**
 * 数据库表创建记录 业务接口
 */
public interface IDesignTableRecordService {


    /**
     * 数据库表创建记录 新增
     *
     */
    Integer create(DesignTableRecord tableRecord);


    /**
     * 根据表单ID查询是否存在已创建表
     * @param formId
     */
    DesignTableRecord genRecord(Long formId);
}
