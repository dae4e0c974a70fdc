package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignCode;

/**
 * 状态码 业务接口
 */
public interface IDesignCodeService {

	/**
	 * 状态码 分页查询
	 * @param code
	 * @return PageInfo<DesignCode>
	 */
	PageInfo<DesignCode> list(DesignCode code);

	/**
	 * 查找 状态码
	 * @param id 主键
	 * @return DesignCode
	 */
	DesignCode get(Long id);

	/**
	 * 状态码 新增
	 * @param code
	 */
	DesignCode create(DesignCode code);

	/**
	 * 状态码 编辑
	 * @param code
	 */
	DesignCode update(DesignCode code);

	/**
	 * 状态码 删除
	 * @param id 状态码ID
	 * @return Integer 0 失败，1 成功;
	 */
	Integer delete(Long id );

}
