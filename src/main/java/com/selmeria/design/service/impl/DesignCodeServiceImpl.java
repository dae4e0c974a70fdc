/*
 * Manages status codes that belong to projects and keeps each code value unique within its
 * project. create and update check the project and this uniqueness rule through two private
 * helpers before writing. update returns the row as read back after the write.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignCode;
import com.selmeria.design.mapper.IDesignCodeMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignCodeService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 状态码 业务实现
 */
@Service
@Transactional(readOnly = true)
public class DesignCodeServiceImpl implements IDesignCodeService {

	@Autowired
	private IDesignCodeMapper codeMapper;
	@Autowired
	private IDesignProjectMapper projectMapper;

	/**
	 * 查找 状态码
	 * 
	 * @param id 主键
	 * @return DesignCode
	 **/
	@Override
	public DesignCode get(Long id) {
		return codeMapper.selectByPrimaryKey(id);
	}

	/**
	 * 状态码 分页查询
	 * 
	 * @param code
	 * @return PageInfo<DesignCode>
	 */
	@Override
	public PageInfo<DesignCode> list(DesignCode code) {
		PageHelper.startPage(code.getPageIndex(), code.getPageSize());
		List<DesignCode> codes = codeMapper.select(code);
		return new PageInfo<>(codes);
	}

	/**
	 * 状态码 新增
	 * 
	 * @param code 创建模型
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class)
	public DesignCode create(DesignCode code) {
		if (checkProjectAbsent(code.getProjectId())) {
			throw new RuntimeException("项目不存在");
		}
		// A null id exempts no record, so any existing match counts as a duplicate.
		if (checkExists(code.getProjectId(), code.getCode(), null)) {
			throw new RuntimeException("状态码已存在");
		}
		// New codes always start with status 1.
		code.setStatus(1);
		code.setCreatedTime(new Date());
		codeMapper.insertSelective(code);
		return code;
	}

	/**
	 * Looks for a row with the same project and code. When an id is given, a match counts only if
	 * it is a different row: with "404" stored as id 7, checking for id 7 returns false and
	 * checking for id 8 returns true.
	 */
	private boolean checkExists(Long projectId, String code, Long id) {
		DesignCode query = new DesignCode();
		query.setCode(code);
		query.setProjectId(projectId);
		DesignCode result = codeMapper.selectOne(query);
		if(id != null) {
			return result != null && !result.getId().equals(id);
		} else {
			return result != null;
		}
	}

	private boolean checkProjectAbsent(Long projectId) {
		return projectMapper.selectByPrimaryKey(projectId) == null;
	}

	/**
	 * 状态码 编辑
	 * 
	 * @param code 更新模型
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class)
	public DesignCode update(DesignCode code) {
		// With a projectId in the request, duplicates are checked against that project. Without
		// one, the stored row's project is used, so renaming a code cannot collide within its
		// current project either.
		if (code.getProjectId() != null) {
			if(code.getCode() != null && !code.getCode().isEmpty()) {
				if (checkExists(code.getProjectId(), code.getCode(), code.getId())) {
					throw new RuntimeException("状态码已存在");
				}
			}
			if (checkProjectAbsent(code.getProjectId())) {
				throw new RuntimeException("项目不存在");
			}
		} else {
			if (code.getCode() != null && !code.getCode().isEmpty()) {
				// The record must exist, because its project id is needed when the request does
				// not carry one.
				DesignCode curCode = codeMapper.selectByPrimaryKey(code.getId());
				if(checkExists(curCode.getProjectId(), code.getCode(), code.getId())) {
					throw new RuntimeException("状态码已存在");
				}
			}
		}
		code.setUpdatedTime(new Date());
		codeMapper.updateByPrimaryKeySelective(code);
		// Re-reads the row so the caller gets the full stored record, not only the fields that
		// were sent.
		return codeMapper.selectByPrimaryKey(code.getId());
	}

	/**
	 * 状态码 删除
	 *
	 * @param id 状态码ID
	 * @return Integer 0 失败，1 成功;
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class)
	public Integer delete(Long id) {
		return codeMapper.deleteByPrimaryKey(id);
	}

}
