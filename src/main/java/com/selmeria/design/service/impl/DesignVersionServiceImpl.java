/*
 * Manages design versions within projects: read by id, paged search, create, update and delete,
 * with writes in transactions that roll back on any exception. create and update use
 * checkProjectAbsent and checkExists before writing. They reject a version whose project cannot be
 * found, or whose name is already used by another version of the same project. The error messages
 * say that the project does not exist or that the version already exists.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignVersion;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.mapper.IDesignVersionMapper;
import com.selmeria.design.service.IDesignVersionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignVersionServiceImpl implements IDesignVersionService {

    @Autowired
    private IDesignVersionMapper versionMapper;

    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public DesignVersion get(Long id) {
        return versionMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignVersion> list(DesignVersion version) {
        PageHelper.startPage(version.getPageIndex(), version.getPageSize());
        List<DesignVersion> versions = versionMapper.select(version);
        return new PageInfo<>(versions);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignVersion create(DesignVersion version) {
        if (checkProjectAbsent(version.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }
        // Passing the incoming id lets a caller-supplied id match its own row without counting as
        // a clash; with a null id, any same-named version in the project is a clash.
        if (checkExists(version.getProjectId(), version.getName(), version.getId())) {
            throw new RuntimeException("版本已存在");
        }
        version.setCreatedTime(new Date());
        version.setStatus(1);
        versionMapper.insertSelective(version);
        return version;
    }

    /**
     * Looks up the version with this project and name; a match counts as a duplicate unless it is
     * the row with the given id, e.g. renaming version 7 to a name held only by version 7 passes.
     */
    private boolean checkExists(Long projectId, String name, Long id) {
        DesignVersion version = new DesignVersion();
        version.setProjectId(projectId);
        version.setName(name);
        DesignVersion result = versionMapper.selectOne(version);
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
    public DesignVersion update(DesignVersion version) {
        // With a project id given, a non-empty name is checked against that project first, then
        // the project itself must exist.
        if (version.getProjectId() != null) {
            if (version.getName() != null && !version.getName().isEmpty()) {
                if (checkExists(version.getProjectId(), version.getName(), version.getId())) {
                    throw new RuntimeException("版本已存在");
                }
            }
            if (checkProjectAbsent(version.getProjectId())) {
                throw new RuntimeException("项目不存在");
            }
        } else if (version.getName() != null && !version.getName().isEmpty()) {
            // Without a project id, the stored row supplies the project for the name check; if no
            // row has this id, the check is skipped.
            DesignVersion curVer = versionMapper.selectByPrimaryKey(version.getId());
            if (curVer != null && checkExists(curVer.getProjectId(), version.getName(), version.getId())) {
                throw new RuntimeException("版本已存在");
            }
        }
        version.setUpdatedTime(new Date());
        versionMapper.updateByPrimaryKeySelective(version);
        return versionMapper.selectByPrimaryKey(version.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return versionMapper.deleteByPrimaryKey(id);
    }
}
