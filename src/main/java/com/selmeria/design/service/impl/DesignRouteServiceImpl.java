/*
 * Manages routes, each tied to a page. Create and update require the page to exist and keep each
 * path unique within its page, throwing a RuntimeException that rolls the transaction back when
 * either rule fails. create returns the route object it inserted, while update reads the row again
 * after writing it.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignRoute;
import com.selmeria.design.mapper.IDesignPageMapper;
import com.selmeria.design.mapper.IDesignRouteMapper;
import com.selmeria.design.service.IDesignRouteService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignRouteService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignRouteServiceImpl implements IDesignRouteService {

    @Autowired
    private IDesignRouteMapper routeMapper;

    @Autowired
    private IDesignPageMapper pageMapper;


    @Override
    public DesignRoute get(Long id) {
        return routeMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignRoute> list(DesignRoute route) {
        PageHelper.startPage(route.getPageIndex(), route.getPageSize());
        List<DesignRoute> routes = routeMapper.select(route);
        return new PageInfo<>(routes);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignRoute create(DesignRoute route) {
        // The page is checked first, so a missing page is reported before any duplicate path.
        if (checkPageAbsent(route.getPageId())) {
            throw new RuntimeException("页面不存在");
        }
        // On create the id is normally null, so any route already on that page with this path
        // counts as a conflict.
        if (checkExists(route.getPageId(), route.getPath(), route.getId())) {
            throw new RuntimeException("路由已存在");
        }
        route.setCreatedTime(new Date());
        route.setStatus(1);
        routeMapper.insertSelective(route);
        return route;
    }

    /**
     * Looks up a route with the same page and path. When an id is given, a match on that same
     * route is not a conflict. Example: route 7 keeping "/a" on page 3 finds itself and gets
     * false, while route 8 trying "/a" on page 3 gets true.
     */
    private boolean checkExists(Long pageId, String path, Long id) {
        DesignRoute route = new DesignRoute();
        route.setPageId(pageId);
        route.setPath(path);
        DesignRoute result = routeMapper.selectOne(route);
        if (id != null) {
            return  result != null && !result.getId().equals(id);
        }
        return result != null;
    }

    private boolean checkPageAbsent(Long pageId) {
        return pageMapper.selectByPrimaryKey(pageId) == null;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignRoute update(DesignRoute route) {
        // With pageId given, the path sent, or else the route's current one, is checked within that
        // page and the page must exist. With only path given, it is checked against the route's
        // current page. With neither, nothing is checked.
        if (route.getPageId() != null) {
            // With no path sent, the stored route supplies the path to check against the new page.
            DesignRoute pathRoute = route.getPath() != null ? route : routeMapper.selectByPrimaryKey(route.getId());
            if (pathRoute != null && pathRoute.getPath() != null
                    && checkExists(route.getPageId(), pathRoute.getPath(), route.getId())) {
                throw new RuntimeException("路由已存在");
            }
            if (checkPageAbsent(route.getPageId())) {
                throw new RuntimeException("页面不存在");
            }
        } else if (route.getPath() != null) {
            // The stored route supplies the page id the new path is checked against; an unknown id
            // skips the check.
            DesignRoute curRoute = routeMapper.selectByPrimaryKey(route.getId());
            if (curRoute != null && checkExists(curRoute.getPageId(), route.getPath(), route.getId())) {
                throw new RuntimeException("路由已存在");
            }
        }
        // After the checks pass, the route is read back so the caller sees the stored values.
        routeMapper.updateByPrimaryKeySelective(route);
        return routeMapper.selectByPrimaryKey(route.getId());
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return routeMapper.deleteByPrimaryKey(id);
    }

}
