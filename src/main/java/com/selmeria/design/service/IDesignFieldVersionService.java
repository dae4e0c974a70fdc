package com.selmeria.design.service;

import com.selmeria.design.domain.DesignFieldVersion;

/**
 * 字段版本表 业务接口
 */
public interface IDesignFieldVersionService {

	/**
	 * 字段版本表 新增
	 * @param fieldVersion
	 */
	Integer create(DesignFieldVersion fieldVersion);

	/**
	 * 删除字段版本表
	 * @param fieldId 字段ID
	 */
	void deleteByFieldId(Long fieldId);
}
