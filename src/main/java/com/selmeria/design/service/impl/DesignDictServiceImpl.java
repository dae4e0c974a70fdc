/*
 * Manages dictionaries belonging to a project. Create and update first confirm the project exists,
 * then stamp a timestamp and pass the entity to the mapper, returning its affected-row count.
 * Reads use the class-wide read-only transaction, and writes open writable ones that roll back on
 * any exception. A separate lookup returns a DictDTO for a project and type straight from the
 * mapper.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDict;
import com.selmeria.design.dto.DictDTO;
import com.selmeria.design.mapper.IDesignDictMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignDictService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignDictServiceImpl implements IDesignDictService {

    @Autowired
    private IDesignDictMapper dictMapper;
    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public DesignDict get(Long id) {
        return dictMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignDict> list(DesignDict dict) {
        // PageHelper pages only the next query, so the select has to follow startPage directly.
        PageHelper.startPage(dict.getPageIndex(), dict.getPageSize());
        List<DesignDict> dicts = dictMapper.select(dict);
        return new PageInfo<>(dicts);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignDict dict) {
        if (checkProjectAbsent(dict.getProjectId())) {
            throw new RuntimeException("该项目不存在");
        }
        dict.setCreatedTime(new Date());
        dict.setStatus(1);
        return dictMapper.insert(dict);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignDict dict) {
        // The project check runs on every update, so the entity must carry a projectId that
        // resolves to an existing project.
        if (checkProjectAbsent(dict.getProjectId())) {
            throw new RuntimeException("该项目不存在");
        }
        dict.setUpdatedTime(new Date());
        return dictMapper.updateByPrimaryKeySelective(dict);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return dictMapper.deleteByPrimaryKey(id);
    }

    @Override
    public DictDTO dict(Long projectId,String type) {
        // No transformation happens here; the mapper builds the DTO from projectId and type.
        return dictMapper.dict(projectId,type);

    }

    private boolean checkProjectAbsent(Long projectId) {
        return projectMapper.selectByPrimaryKey(projectId) == null;
    }

}
