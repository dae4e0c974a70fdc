/*
 * Stores per-table code generation settings (author, business names, class, module and package)
 * used when code is rendered. genRecord goes from a form to its current table and that table's
 * published version. It then creates the record for that table or refreshes the existing one, so
 * that the names follow the latest published version.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.common.utils.DesignStringUtil;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableRecord;
import com.selmeria.design.mapper.IDesignTableMapper;
import com.selmeria.design.mapper.IDesignTableRecordMapper;
import com.selmeria.design.service.IDesignTableRecordService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignTableRecordService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignTableRecordServiceImpl implements IDesignTableRecordService {

    @Autowired
    private IDesignTableRecordMapper recordMapper;

    @Autowired
    private IDesignTableMapper tableMapper;

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignTableRecord record) {
        record.setCreatedTime(new Date());
        record.setStatus(1);
        return recordMapper.insert(record);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignTableRecord genRecord(Long formId) {
        // The form leads to its current table id, and that id leads to the published table whose
        // version supplies the names.
        Long tableId = tableMapper.selectCurrentTableId(formId);
        DesignTable table = tableMapper.getPublishedTable(tableId);
        DesignTableRecord p = new DesignTableRecord();
        p.setTableId(tableId);
        // Looks up the record with the table id as the only criterion.
        DesignTableRecord record = recordMapper.selectOne(p);
        if (record == null) {
            // A new record gets a fixed author, the module "service" and the package
            // "com.selmeria.demo". Its class name is the version name with the first letter in
            // upper case, so "order" becomes "Order".
            record = new DesignTableRecord();
            record.setCreatedTime(new Date());
            record.setStatus(1);
            record.setTableId(tableId);
            record.setAuthor("DESIGN CODE GENERATOR");
            record.setBusinessName(table.getPublishedVersion().getName());
            record.setBusinessDescription(table.getPublishedVersion().getDescription());
            record.setClassName(DesignStringUtil.upperCaseFirstCharacter(table.getPublishedVersion().getName()));
            record.setModuleName("service");
            record.setPackageName("com.selmeria.demo");
            recordMapper.insertSelective(record);
        } else {
            // An existing record keeps its author, module and package; only the business name,
            // description and class name are refreshed from the published version.
            record.setBusinessName(table.getPublishedVersion().getName());
            record.setBusinessDescription(table.getPublishedVersion().getDescription());
            record.setClassName(DesignStringUtil.upperCaseFirstCharacter(table.getPublishedVersion().getName()));
            recordMapper.updateByPrimaryKeySelective(record);
        }
        // Returns the record that was inserted or updated, so later generation can use it at once.
        return record;
    }
}
