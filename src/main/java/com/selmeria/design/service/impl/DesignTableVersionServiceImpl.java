/*
 * Records a new version row for a design table: create stamps status 1 and the current time, then
 * numbers the row one past the highest version the mapper reports for the same table before
 * inserting it.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.domain.DesignTableVersion;
import com.selmeria.design.mapper.IDesignTableVersionMapper;
import com.selmeria.design.service.IDesignTableVersionService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignTableVersionServiceImpl implements IDesignTableVersionService {

    @Autowired
    private IDesignTableVersionMapper tableVersionMapper;

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignTableVersion tableVersion) {
        tableVersion.setStatus(1);
        tableVersion.setCreatedTime(new Date());
        // For example, if selectLastVersion returns 3 for the table, the new row gets version 4.
        tableVersion.setVersion(tableVersionMapper.selectLastVersion(tableVersion.getTableId()) + 1);
        return tableVersionMapper.insert(tableVersion);
    }
}
