package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignFormVersion;

/**
 * 表单版本表 业务接口
 */
public interface IDesignFormVersionService {

	/**
	 * 表单版本表 分页查询
	 * @param formVersion 
	 * @return PageInfo<DesignFormVersion>
	 */
	PageInfo<DesignFormVersion> list(DesignFormVersion formVersion);

	/**
	 * 查找 表单版本表
	 * @param formVersionId 主键
	 * @return DesignFormVersion
	 */
	DesignFormVersion get(Long formVersionId);
	/**
	 * 查找 表单版本表
	 * @param formId 表单ID
	 * @return DesignFormVersion
	 */
	DesignFormVersion get(Long formId, Integer isCurrent);
	
	/**
	 * 根据表单ID查询最大版本表单
	 * @param formId
	 */
	DesignFormVersion getMaxVersion(Long formId);

	/**
	 * 表单版本表 新增
	 * @param formVersion
	 */
	Integer create(DesignFormVersion formVersion);

	/**
	 * 表单版本表 编辑
	 * @param formVersion
	 */
	DesignFormVersion update(DesignFormVersion formVersion);

	/**
	 * 表单版本表 删除
	 * @param formVersionId 表单版本表ID
	 * @return Integer 0 失败，1 成功;
	 */
	Integer delete(Long formVersionId );

	/**
	 * 表单版本表 通过 表单表ID 删除
	 * @param formId 表单表ID
	 * @return Integer 0 失败，1 成功;
	 */
	Integer deleteByFormId(Long formId );
}
