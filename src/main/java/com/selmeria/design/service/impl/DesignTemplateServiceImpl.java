/*
 * Provides read, paged search, create, update and delete of design templates through one mapper.
 * Reads run in read-only transactions, and the three changing methods run in writable ones that
 * roll back on any exception. list uses the template both as the filter and as the page request,
 * while create and update stamp status and timestamps before writing.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignTemplate;
import com.selmeria.design.mapper.IDesignTemplateMapper;
import com.selmeria.design.service.IDesignTemplateService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignTemplateServiceImpl implements IDesignTemplateService {

    @Autowired
    private IDesignTemplateMapper templateMapper;

    @Override
    public DesignTemplate get(Long id) {
        return templateMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignTemplate> list(DesignTemplate designTemplate) {
        // PageHelper applies the page to the next mapper query on this thread, so startPage must
        // stay directly before select.
        PageHelper.startPage(designTemplate.getPageIndex(), designTemplate.getPageSize());
        List<DesignTemplate> templates = templateMapper.select(designTemplate);
        return new PageInfo<>(templates);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignTemplate create(DesignTemplate designTemplate) {
        designTemplate.setCreatedTime(new Date());
        designTemplate.setStatus(1);
        templateMapper.insertSelective(designTemplate);
        return designTemplate;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignTemplate update(DesignTemplate designTemplate) {
        designTemplate.setUpdatedTime(new Date());
        templateMapper.updateByPrimaryKeySelective(designTemplate);
        // The selective update skips null fields, so the row is read back to return its full
        // stored state rather than the partial input.
        return templateMapper.selectByPrimaryKey(designTemplate.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return templateMapper.deleteByPrimaryKey(id);
    }
}
