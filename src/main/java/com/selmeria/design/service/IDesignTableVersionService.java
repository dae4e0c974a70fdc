package com.selmeria.design.service;

import com.selmeria.design.domain.DesignTableVersion;

/**
 * 表单表 业务接口
 */
public interface IDesignTableVersionService {

	/**
	 * 表单表记录表 新增
	 * @param tableVersion
	 */
	Integer create(DesignTableVersion tableVersion);

}
