/*
 * Creates, reads, lists, updates and deletes page data sources through a single mapper. Reads run
 * in read-only transactions, and each write opens a read-write transaction that rolls back on any
 * exception.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignPageDatasource;
import com.selmeria.design.mapper.IDesignPageDatasourceMapper;
import com.selmeria.design.service.IDesignPageDatasourceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignPageDatasourceService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignPageDatasourceServiceImpl implements IDesignPageDatasourceService {

    @Autowired
    private IDesignPageDatasourceMapper pageDatasourceMapper;

    @Override
    public PageInfo<DesignPageDatasource> list(DesignPageDatasource datasource) {
        // PageHelper applies the paging to the next query on this thread, so startPage must come
        // directly before select. The same object carries both the filter fields and the page
        // index and size.
        PageHelper.startPage(datasource.getPageIndex(), datasource.getPageSize());
        List<DesignPageDatasource> list = pageDatasourceMapper.select(datasource);
        return new PageInfo<>(list);
    }

    @Override
    public DesignPageDatasource get(Long id) {
        return pageDatasourceMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignPageDatasource datasource) {
        // New rows always start with status 1 and the current time; the mapper's insert count is
        // returned.
        datasource.setStatus(1);
        datasource.setCreatedTime(new Date());
        return pageDatasourceMapper.insert(datasource);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignPageDatasource datasource) {
        // The update time is stamped on every update before the selective update by primary key.
        datasource.setUpdatedTime(new Date());
        return pageDatasourceMapper.updateByPrimaryKeySelective(datasource);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return pageDatasourceMapper.deleteByPrimaryKey(id);
    }

}
