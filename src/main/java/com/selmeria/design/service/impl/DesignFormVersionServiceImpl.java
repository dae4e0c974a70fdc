/*
 * Manages numbered versions of a form through a mapper. It supports lookup by id, by form plus
 * current flag, or by highest version, along with paged lists and writes. create numbers each new
 * version one above the last recorded for its form, and update re-reads the row after a partial
 * update. The class declares no default transaction, so only the methods annotated here run in
 * writable transactions that roll back on any exception.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignFormVersion;
import com.selmeria.design.mapper.IDesignFormVersionMapper;
import com.selmeria.design.service.IDesignFormVersionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DesignFormVersionServiceImpl implements IDesignFormVersionService {

    @Autowired
    private IDesignFormVersionMapper formVersionsMapper;

    @Override
    public DesignFormVersion get(Long id) {
        return formVersionsMapper.selectByPrimaryKey(id);
    }

    @Override
    public DesignFormVersion get(Long formId, Integer isCurrent) {
        DesignFormVersion formVersion = new DesignFormVersion();
        formVersion.setFormId(formId);
        formVersion.setIsCurrent(isCurrent);
        // Matches on formId and isCurrent together.
        return formVersionsMapper.selectOne(formVersion);
    }

    @Override
    public DesignFormVersion getMaxVersion(Long formId) {
        return formVersionsMapper.selectMaxVersion(formId);
    }

    @Override
    public PageInfo<DesignFormVersion> list(DesignFormVersion formVersion) {
        // startPage must stay directly before select so PageHelper pages that query.
        PageHelper.startPage(formVersion.getPageIndex(), formVersion.getPageSize());
        List<DesignFormVersion> formVersions = formVersionsMapper.select(formVersion);
        return new PageInfo<>(formVersions);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignFormVersion formVersion) {
        // The new version is the last one plus one; for example, a last version of 3 gives version
        // 4. Any version value the caller sent is overwritten.
        int lastVersion = formVersionsMapper.selectLastVersion(formVersion.getFormId());
        formVersion.setCreatedTime(new Date());
        formVersion.setStatus(1);
        formVersion.setVersion(lastVersion + 1);
        return formVersionsMapper.insert(formVersion);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignFormVersion update(DesignFormVersion formVersion) {

        formVersion.setUpdatedTime(new Date());
        formVersionsMapper.updateByPrimaryKeySelective(formVersion);
        // Re-reading after the partial update returns the full stored row.
        return formVersionsMapper.selectByPrimaryKey(formVersion.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return formVersionsMapper.deleteByPrimaryKey(id);
    }

    @Override
    public Integer deleteByFormId(Long formId) {
        DesignFormVersion formVersion = new DesignFormVersion();
        formVersion.setFormId(formId);
        // Only formId is set on the probe, so the delete targets that form's version rows and
        // returns the count from the mapper.
        return formVersionsMapper.delete(formVersion);
    }

}
