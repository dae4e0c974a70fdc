/*
 * Stores backend API definitions that belong to projects, and lets a caller test them or describe
 * them. create and update first confirm that the project row exists, then stamp a timestamp and
 * write through the mapper. The class runs in a read-only transaction except where a method
 * overrides it. debug loads the API and its project's datasource, turns the stored JSON parameter
 * arrays into a query string, a body and headers, then sends the request and returns the body and
 * status. description turns each API of a project into a property map and adds one merged
 * parameter list to it.
 */
package com.selmeria.design.service.impl;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignApi;
import com.selmeria.design.domain.DesignDatasource;
import com.selmeria.design.mapper.IDesignApiMapper;
import com.selmeria.design.mapper.IDesignConfigMapper;
import com.selmeria.design.mapper.IDesignDatasourceMapper;
import com.selmeria.design.mapper.IDesignProjectMapper;
import com.selmeria.design.service.IDesignApiService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 后台接口配置 业务实现
 */
@Service
@Transactional(readOnly = true)
public class DesignApiServiceImpl implements IDesignApiService {

    @Autowired
    private IDesignApiMapper apiMapper;
    @Autowired
    private IDesignProjectMapper projectMapper;
    @Autowired
    private IDesignDatasourceMapper datasourceMapper;
    @Autowired
    private IDesignConfigMapper configMapper;

    /**
     * 查找 后台接口配置
     *
     * @param id 主键
     * @return DesignApi
     **/
    @Override
    public DesignApi get(Long id) {
        return apiMapper.selectByPrimaryKey(id);
    }

    /**
     * 后台接口配置 分页查询
     *
     * @param api
     * @return PageInfo<DesignApi>
     */
    @Override
    public PageInfo<DesignApi> list(DesignApi api) {
        // PageHelper applies the page index and size only to the next mapper query, so the select
        // must directly follow this call.
        PageHelper.startPage(api.getPageIndex(), api.getPageSize());
        List<DesignApi> apis = apiMapper.select(api);
        return new PageInfo<>(apis);
    }

    /**
     * 后台接口配置 新增
     *
     * @param api 创建后台接口配置模型
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignApi api) {
        if (checkProjectAbsent(api.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }
        api.setCreatedTime(new Date());
        // New records always start with status 1, whatever value the caller sent.
        api.setStatus(1);
        return apiMapper.insert(api);
    }

    /**
     * True when no project row has this id. create, update and description all use this check to
     * reject an unknown project before doing any work.
     */
    private boolean checkProjectAbsent(Long projectId) {
        return projectMapper.selectByPrimaryKey(projectId) == null;
    }

    /**
     * 后台接口配置 编辑
     *
     * @param api
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignApi api) {
        // Update also demands that the project exists, so the request must carry projectId even
        // when the project is unchanged.
        if (checkProjectAbsent(api.getProjectId())) {
            throw new RuntimeException("项目不存在");
        }

        api.setUpdatedTime(new Date());
        return apiMapper.updateByPrimaryKeySelective(api);
    }

    /**
     * 后台接口配置 删除
     *
     * @param id 后台接口配置ID
     * @return Integer 0 失败，1 成功;
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return apiMapper.deleteByPrimaryKey(id);
    }

    @Override
    public Map<String, Object> debug(Long id) {
        DesignApi api = apiMapper.selectByPrimaryKey(id);
        if (api == null) {
            throw new RuntimeException("接口不存在");
        }
        DesignDatasource q = new DesignDatasource();
        q.setProjectId(api.getProjectId());
        // The datasource is looked up by project id alone, so debug uses the one datasource found
        // for the API's project.
        DesignDatasource datasource = datasourceMapper.selectOne(q);
        if (datasource == null) {
            throw new RuntimeException("数据源不存在");
        }

        // Host and path are joined with nothing between them: apiHost "H" and url "/p" give "H/p",
        // so one of the two must supply the slash.
        String url = String.format("%s%s", datasource.getApiHost(), api.getUrl());
        Method method;
        // The method is matched case-insensitively, so "post" maps to POST, and any value other
        // than the four listed, such as "PATCH", falls back to OPTIONS. getMethod must be non-null
        // here.
        switch (api.getMethod().toUpperCase()) {
            case "GET":
                method = Method.GET;
                break;
            case "POST":
                method = Method.POST;
                break;
            case "PUT":
                method = Method.PUT;
                break;
            case "DELETE":
                method = Method.DELETE;
                break;
            default:
                method = Method.OPTIONS;
        }

        HttpRequest request = HttpUtil.createRequest(method, url);
        // Each stored parameter list is a JSON array of objects: "name" becomes the key and "def"
        // the value sent. For example, [{"name":"a","def":"1"}] yields the pair a=1.
        if (StrUtil.isNotEmpty(api.getQueryParam())) {
            Map<String, Object> query = new HashMap<>();
            JSONUtil.parseArray(api.getQueryParam()).forEach(j -> {
                Map<String, Object> p = JSONUtil.parseObj(j);
                query.put(StrUtil.toString(p.get("name")), StrUtil.toString(p.get("def")));
            });
            // Replaces the request URL with the base URL plus the query pairs built above.
            request.setUrl(HttpUtil.urlWithForm(url, query, CharsetUtil.CHARSET_UTF_8, false));
        }

        if (StrUtil.isNotEmpty(api.getBodyParam())) {
            Map<String, Object> body = new HashMap<>();
            JSONUtil.parseArray(api.getBodyParam()).forEach(j -> {
                Map<String, Object> p = JSONUtil.parseObj(j);
                body.put(StrUtil.toString(p.get("name")), StrUtil.toString(p.get("def")));
            });

            // The match is exact: only "application/json" sends the pairs as a JSON string. Any
            // other content type, including one with a charset suffix, sends them as form fields.
            if ("application/json".equals(api.getRequestContentType())) {
                request.body(JSONUtil.parseObj(body).toString());
            } else {
                request.form(body);
            }
        }
        // 3000 milliseconds, so a slow target ends the call instead of holding the thread.
        request.timeout(3000);

        Map<String, String> headers = new HashMap<>();

        if (StrUtil.isNotEmpty(api.getRequestHeader())) {
            JSONUtil.parseArray(api.getRequestHeader()).forEach(j -> {
                Map<String, Object> p = JSONUtil.parseObj(j);
                headers.put(StrUtil.toString(p.get("name")), StrUtil.toString(p.get("def")));
            });

            request.addHeaders(headers);
        }
        // The raw body text goes under "data" and the numeric HTTP status under "status", so the
        // caller sees the target's status as it came back.
        HttpResponse response = request.execute();
        Map<String, Object> res = new HashMap<>();
        res.put("data", response.body());
        res.put("status", response.getStatus());
        return res;
    }

    @Override
    public Object description(Long projectId)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (checkProjectAbsent(projectId)) {
            throw new RuntimeException("项目不存在");
        }
        DesignApi q = new DesignApi();
        q.setProjectId(projectId);
        List<Map<String, Object>> ret = new ArrayList<>();
        // Builds one map for each API of the project.
        for (DesignApi api : apiMapper.select(q)) {
            // describe reads every bean getter into a map. The "class" entry produced by getClass
            // is removed so that only data properties remain.
            Map<String, Object> desc = PropertyUtils.describe(api);
            desc.remove("class");
            JSONArray param = new JSONArray();
            if (StrUtil.isNotEmpty(api.getQueryParam())) {
                // Query parameters are added first, then body parameters, into the same list.
                buildParam(param, JSONUtil.parseArray(api.getQueryParam()));
            }
            if (StrUtil.isNotEmpty(api.getBodyParam())) {
                buildParam(param, JSONUtil.parseArray(api.getBodyParam()));
            }
            desc.put("param", param);
            ret.add(desc);
        }
        return ret;
    }

    /**
     * Appends one entry per array element, with colName taken from the element's "name" and
     * colType always "String". For example, [{"name":"a"},{"name":"b"}] adds two entries, "a" and
     * "b".
     */
    private void buildParam(JSONArray param, JSONArray resJSON) {
        for (int i = 0; i < resJSON.size(); i++) {
            JSONObject r = resJSON.getJSONObject(i);
            JSONObject column = new JSONObject();
            column.put("colName", r.getStr("name"));
            column.put("colType", "String");
            param.add(column);
        }
    }
}
