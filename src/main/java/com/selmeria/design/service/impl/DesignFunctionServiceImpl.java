/*
 * Manages functions scoped to a project and kept unique by project and code. create checks that
 * the project exists and that no function in it already uses the code. update runs the same checks
 * only for the fields it is given, and takes the project from the stored row when only code
 * changes. Reads use the read-only class default; writes use writable transactions that roll back
 * on any exception.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.domain.DesignFunction;
import com.selmeria.design.mapper.IDesignFunctionMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignFunctionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignFunctionServiceImpl implements IDesignFunctionService {


    @Autowired
    private IDesignFunctionMapper functionMapper;
    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public DesignFunction get(Long id) {
        return functionMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<DesignFunction> list(DesignFunction function) {
        // This list is not paged; every match for the probe is returned.
        return functionMapper.select(function);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignFunction create(DesignFunction function) {
        if (checkProjectAbsent(function.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }

        if (checkExists(function.getProjectId(), function.getCode(), null)) {
            throw new RuntimeException("函数已存在");
        }

        function.setCreatedTime(new Date());
        functionMapper.insertSelective(function);
        return function;
    }

    /**
     * With id null, any row with the same project and code is a clash. With an id, the row itself
     * is ignored: updating function 9 to a code only 9 holds gives false, while a match on
     * function 12 gives true.
     */
    private boolean checkExists(Long projectId, String code, Long id) {
        DesignFunction function = new DesignFunction();
        function.setProjectId(projectId);
        function.setCode(code);
        DesignFunction result = functionMapper.selectOne(function);
        if (id != null) {
            return result != null && !result.getId().equals(id);
        }
        return result != null;
    }

    private boolean checkProjectAbsent(Long projectId) {
        return projectMapper.selectByPrimaryKey(projectId) == null;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignFunction update(DesignFunction function) {
        if (function.getProjectId() != null) {
            if (function.getCode() != null && checkExists(function.getProjectId(), function.getCode(), function.getId())) {
                throw new RuntimeException("函数已存在");
            }
            if (checkProjectAbsent(function.getProjectId())) {
                throw new RuntimeException("项目不存在");
            }
        } else if (function.getCode() != null) {

            // Without a new projectId, the duplicate test must use the project already stored for
            // this function.
            DesignFunction curFunc = functionMapper.selectByPrimaryKey(function.getId());
            if (checkExists(curFunc.getProjectId(), function.getCode(), function.getId())) {
                throw new RuntimeException("函数已存在");
            }
        }

        function.setUpdatedTime(new Date());
        functionMapper.updateByPrimaryKeySelective(function);
        return functionMapper.selectByPrimaryKey(function.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return functionMapper.deleteByPrimaryKey(id);
    }
}
