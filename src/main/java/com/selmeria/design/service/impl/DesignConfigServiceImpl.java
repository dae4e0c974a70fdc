/*
 * Manages configuration records that belong to projects. create and update confirm that the
 * referenced project exists, set a timestamp, and write inside their own non-read-only
 * transaction; any exception rolls the write back. list pages through matching configs, and
 * getByProjectId fetches the config for one project.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignConfig;
import com.selmeria.design.mapper.IDesignConfigMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignConfigService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 项目配置 业务实现
 */
@Service
@Transactional(readOnly = true)
public class DesignConfigServiceImpl implements IDesignConfigService {

    @Autowired
    private IDesignConfigMapper configMapper;
    @Autowired
    private IDesignProjectMapper projectMapper;

    /**
     * 查找 项目配置
     *
     * @param id 主键
     * @return DesignConfig
     **/
    @Override
    public DesignConfig get(Long id) {
        return configMapper.selectByPrimaryKey(id);
    }

    /**
     * 项目配置 分页查询
     *
     * @param config
     * @return PageInfo<DesignConfig>
     */
    @Override
    public PageInfo<DesignConfig> list(DesignConfig config) {
        // PageHelper pages only the next mapper query, so the select must come right after this
        // call.
        PageHelper.startPage(config.getPageIndex(), config.getPageSize());
        List<DesignConfig> configs = configMapper.select(config);
        return new PageInfo<>(configs);
    }

    /**
     * 项目配置 新增
     *
     * @param config 创建项目配置模型
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignConfig config) {
        // A config cannot be created for a project id that has no project row.
        if(checkProjectAbsent(config.getProjectId())){
            throw new RuntimeException("该项目不存在");
        }

        config.setCreatedTime(new Date());
        // New configs always start with status 1.
        config.setStatus(1);

        return configMapper.insert(config);
    }

    /**
     * True when no project row has this id.
     */
    private boolean checkProjectAbsent(Long projectId) {
        return projectMapper.selectByPrimaryKey(projectId) == null;
    }

    /**
     * 项目配置 编辑
     *
     * @param config
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignConfig config) {
        // Update also needs projectId in the request, because the existence check runs even when
        // the project is unchanged.
        if(checkProjectAbsent(config.getProjectId())){
            throw new RuntimeException("该项目不存在");
        }

        config.setUpdatedTime(new Date());
        return configMapper.updateByPrimaryKeySelective(config);
    }

    /**
     * 项目配置 删除
     *
     * @param id 项目配置ID
     * @return Integer 0 失败，1 成功;
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return configMapper.deleteByPrimaryKey(id);
    }

    @Override
    public DesignConfig getByProjectId(Long projectId) {
        // Only projectId is set, so the query filters on that column alone; selectOne relies on
        // each project having at most one config.
        DesignConfig config = new DesignConfig();
        config.setProjectId(projectId);
        return configMapper.selectOne(config);
    }
}
