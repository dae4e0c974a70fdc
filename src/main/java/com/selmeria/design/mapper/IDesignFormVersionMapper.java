package com.selmeria.design.mapper;

import com.selmeria.design.domain.DesignFormVersion;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.BaseMapper;

/**
 * selectLastVersion returns 0 when the form has no version yet; selectMaxVersion returns null then.
 */
@Repository
public interface IDesignFormVersionMapper extends BaseMapper<DesignFormVersion> {
    /**
     * 查找上一个版本号，如果还没有版本，则返回0
     * @param formId 表单ID
     * @return
     */
    Integer selectLastVersion(Long formId);

    /**
     * 根据表单ID，返回最大的的版本
     * @param formId 表单ID
     * @return
     */
    DesignFormVersion selectMaxVersion(Long formId);

}
