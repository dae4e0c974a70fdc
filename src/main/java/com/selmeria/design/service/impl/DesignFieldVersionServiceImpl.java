/*
 * Writes field version records. create stamps the creation time, sets status 1 and inserts, while
 * deleteByFieldId removes the version rows tied to one field. Both run in writable transactions
 * that roll back on any exception.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.mapper.IDesignFieldVersionMapper;
import com.selmeria.design.service.IDesignFieldVersionService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignFieldVersionServiceImpl implements IDesignFieldVersionService{
    //字段版本
    @Autowired
    private IDesignFieldVersionMapper fieldVersionMapper;

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignFieldVersion fieldVersion) {
        fieldVersion.setCreatedTime(new Date());
        fieldVersion.setStatus(1);
        return fieldVersionMapper.insert(fieldVersion);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public void deleteByFieldId(Long fieldId) {
        // Only fieldId is set on the probe, so the delete targets the rows matching that field.
        DesignFieldVersion fieldVersion = new DesignFieldVersion();
        fieldVersion.setFieldId(fieldId);
        fieldVersionMapper.delete(fieldVersion);
    }
}
