/*
 * Lists designed tables one page at a time, filtered by a table-version parameter, either alone or
 * with their versions. The class has no class-level transaction annotation.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableVersion;
import com.selmeria.design.mapper.IDesignTableMapper;
import com.selmeria.design.service.IDesignTableService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DesignTableServiceImpl implements IDesignTableService {

    @Autowired
    private IDesignTableMapper tableMapper;

    @Override
    public PageInfo<DesignTable> listDesignTable(DesignTableVersion param) {
        // startPage comes directly before the query so that the paging applies to it; the
        // parameter also carries the page index and size.
        PageHelper.startPage(param.getPageIndex(), param.getPageSize());
        List<DesignTable> tables = tableMapper.listDesignTable(param);
        return new PageInfo<>(tables);
    }

    @Override
    public PageInfo<DesignTable> listDesignTableWithVersions(DesignTableVersion param) {
        // Same paging as the plain list, but the mapper returns each table together with its
        // versions, and PageInfo adds the totals.
        PageHelper.startPage(param.getPageIndex(), param.getPageSize());
        List<DesignTable> tables = tableMapper.listDesignTableWithVersions(param);
        return new PageInfo<>(tables);
    }
}
