/*
 * Creates, reads, lists, updates and deletes projects through one mapper. Writes run in their own
 * read-write transactions, which roll back on any exception.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignProject;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignProjectService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignProjectService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignProjectServiceImpl implements IDesignProjectService {

    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public PageInfo<DesignProject> list(DesignProject project) {
        // Paging comes from the project object, which also serves as the filter for select;
        // startPage must come directly before it.
        PageHelper.startPage(project.getPageIndex(), project.getPageSize());
        List<DesignProject> projects = projectMapper.select(project);
        return new PageInfo<>(projects);
    }

    @Override
    public DesignProject get(Long id) {
        return projectMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignProject project) {
        // A new project always gets the current time and status 1 before the insert; the insert
        // count is returned.
        project.setCreatedTime(new Date());
        project.setStatus(1);
        return projectMapper.insert(project);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignProject project) {
        // The update time is stamped on every update.
        project.setUpdatedTime(new Date());
        return projectMapper.updateByPrimaryKeySelective(project);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        // Returns how many rows the delete by key removed.
        return projectMapper.deleteByPrimaryKey(id);
    }

}
