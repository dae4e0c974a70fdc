/*
 * Manages a project's pages: lookups, paged listing, create and update, and choosing the project's
 * index page. create and update both require the page's project to exist and otherwise throw,
 * which rolls the transaction back. setIndex clears the old index, stores the API host on the
 * project and marks the new page, all in one transaction.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignPage;
import com.selmeria.design.domain.DesignProject;
import com.selmeria.design.dto.ResetIndexDTO;
import com.selmeria.design.mapper.IDesignPageMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignPageService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignPageService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignPageServiceImpl implements IDesignPageService {

    @Autowired
    private IDesignPageMapper pageMapper;

    @Autowired
    private IDesignProjectMapper projectMapper;

    @Override
    public DesignPage get(Long id) {
        return pageMapper.selectByPrimaryKey(id);
    }

    @Override
    public DesignPage detail(DesignPage page) {
        // Matches on the fields set in the given page, so the caller chooses which fields act as
        // the filter.
        return pageMapper.selectOne(page);
    }

    /**
     * 查找该项目的首页
     */
    @Override
    public DesignPage index(Long projectId) {
        // Finds the page whose project matches and whose isIndex is 1.
        DesignPage page = new DesignPage();
        page.setProjectId(projectId);
        page.setIsIndex(1);
        return pageMapper.selectOne(page);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public boolean setIndex(ResetIndexDTO dto) {
        // An unknown pageId sets nothing.
        DesignPage indexPage = pageMapper.selectByPrimaryKey(dto.getPageId());
        if (indexPage == null) {
            return false;
        }
        // The old index is cleared before the new one is set, so the project ends with one index
        // page. resetIndex counts the project's pages it matched, this page among them.
        if (resetIndex(indexPage.getProjectId())) {
            // The API host from the request is saved on the project only once the reset has
            // matched rows.
            setApiHost(indexPage.getProjectId(), dto.getApiHost());
            indexPage.setIsIndex(1);
            // Returns true when the update changed a row. A false return does not throw, so the
            // reset and the host change stay in the transaction.
            return pageMapper.updateByPrimaryKeySelective(indexPage) > 0;
        }
        return false;
    }

    /**
     * 如果该项目有首页，则重置首页 => 非首页
     */
    private boolean resetIndex(Long projectId) {
        // True when the mapper's reset reports at least one changed row for the project.
        return pageMapper.resetIndex(projectId) > 0;
    }

    private void setApiHost(Long projectId, String apiHost) {
        // Loads the project, replaces its API host with the given value, which may be null, and
        // writes it back.
        DesignProject project = projectMapper.selectByPrimaryKey(projectId);
        project.setApiHost(apiHost);
        projectMapper.updateByPrimaryKeySelective(project);
    }

    @Override
    public PageInfo<DesignPage> list(DesignPage page) {
        // startPage must come directly before the query; the page object is both the filter and
        // the paging source.
        PageHelper.startPage(page.getPageIndex(), page.getPageSize());
        List<DesignPage> pages = pageMapper.select(page);
        return new PageInfo<>(pages);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignPage page) {
        // Rejects a page whose project id matches no project; the RuntimeException rolls back the
        // transaction.
        if (checkProjectAbsent(page.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }
        page.setCreatedTime(new Date());
        page.setStatus(1);
        return pageMapper.insert(page);
    }

    private boolean checkProjectAbsent(Long projectId) {
        return projectMapper.selectByPrimaryKey(projectId) == null;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignPage page) {
        // The project check runs on every update, so the page passed in must carry the id of an
        // existing project.
        if (checkProjectAbsent(page.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }
        page.setUpdatedTime(new Date());
        return pageMapper.updateByPrimaryKeySelective(page);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return pageMapper.deleteByPrimaryKey(id);
    }


}
