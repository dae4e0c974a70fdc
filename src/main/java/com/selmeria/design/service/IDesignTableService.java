package com.selmeria.design.service;

import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableVersion;

/**
 * 表单表 业务接口
 */
public interface IDesignTableService {

	/**
	 * 表单表 分页查询
	 * @param tableVersion 
	 * @return PageInfo<DesignTable>
	 */
	PageInfo<DesignTable> listDesignTable(DesignTableVersion tableVersion);
	
	/**
	 * 表单表 分页查询，加最大版版本号
	 * @param designTableVersion 
	 * @return PageInfo<DesignTable>
	 */
	PageInfo<DesignTable> listDesignTableWithVersions(DesignTableVersion designTableVersion);
	

}
