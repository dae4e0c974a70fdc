/*
 * Manages data sources scoped to a project, unique by project and apiHost. Reads use the
 * class-wide read-only transaction, while create, update and delete open writable ones that roll
 * back on any exception. Private checks reject an unknown project and a duplicate project/apiHost
 * pair before an insert or update.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDatasource;
import com.selmeria.design.mapper.IDesignDatasourceMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignDatasourceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignDatasourceServiceImpl implements IDesignDatasourceService {

    @Autowired
    private IDesignDatasourceMapper datasourceMapper;
    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public DesignDatasource get(Long id) {
        return datasourceMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignDatasource> list(DesignDatasource datasource) {
        // PageHelper pages the next query on this thread, so startPage must stay directly before
        // select.
        PageHelper.startPage(datasource.getPageIndex(), datasource.getPageSize());
        List<DesignDatasource> datasources = datasourceMapper.select(datasource);
        return new PageInfo<>(datasources);
    }

    @Override
    public List<Map<String, Object>> options(Long projectId) {
        // Only projectId is set on the probe, so every data source of that project is returned.
        // Each becomes a map of label (name) and value (id), and a project with none yields an
        // empty list.
        DesignDatasource datasource = new DesignDatasource();
        datasource.setProjectId(projectId);
        List<DesignDatasource> datasources=datasourceMapper.select(datasource);
        List<Map<String, Object>> ret =new ArrayList<>();
        for (DesignDatasource i :datasources ) {
            Map<String, Object> m =new HashMap<>();
            m.put("label",i.getName());
            m.put("value",i.getId());
            ret.add(m);
        }
        return ret;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignDatasource create(DesignDatasource datasource) {
        if (checkProjectAbsent(datasource.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }

        if (checkExists(datasource.getProjectId(), datasource.getApiHost(), null)) {
            throw new RuntimeException("数据源已存在");
        }

        datasource.setCreatedTime(new Date());
        // New rows start with status 1, and the caller gets back its own object with the timestamp
        // and status set here.
        datasource.setStatus(1);
        datasourceMapper.insertSelective(datasource);
        return datasource;
    }

    /**
     * With id null, any row matching projectId and apiHost counts as a clash. With an id, the row
     * being updated is excluded: when updating row 5, an apiHost matched only by row 5 gives
     * false, but a match on row 7 gives true.
     */
    private boolean checkExists(Long projectId, String apiHost, Long id) {
        DesignDatasource datasource = new DesignDatasource();
        datasource.setProjectId(projectId);
        datasource.setApiHost(apiHost);
        DesignDatasource result = datasourceMapper.selectOne(datasource);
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
    public DesignDatasource update(DesignDatasource datasource) {
        // A projectId in the request triggers the apiHost clash test (when apiHost is also sent)
        // and a project existence check. If only apiHost is sent, the stored row supplies the
        // project. If neither is sent, no check runs.
        if (datasource.getProjectId() != null) {
            if (datasource.getApiHost() != null && checkExists(datasource.getProjectId(), datasource.getApiHost(), datasource.getId())) {
                throw new RuntimeException("数据源已存在");
            }
            if (checkProjectAbsent(datasource.getProjectId())) {
                throw new RuntimeException("项目不存在");
            }
        } else if (datasource.getApiHost() != null) {

            DesignDatasource curDS = datasourceMapper.selectByPrimaryKey(datasource.getId());
            if (checkExists(curDS.getProjectId(), datasource.getApiHost(), datasource.getId())) {
                throw new RuntimeException("数据源已存在");
            }
        }
        datasource.setUpdatedTime(new Date());
        datasourceMapper.updateByPrimaryKeySelective(datasource);
        // The row is re-read after the partial update, so the caller gets the stored values and
        // not just the fields sent.
        return datasourceMapper.selectByPrimaryKey(datasource.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return datasourceMapper.deleteByPrimaryKey(id);
    }


}
