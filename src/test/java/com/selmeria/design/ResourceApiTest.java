/*
 * Each test creates the project or page that a resource needs and runs a CRUD round on the
 * resource. It then probes the service rule: that the parent exists, that values are unique within
 * a project or page, and for some resources a list, info or options read. The of helper builds
 * request bodies from key-value pairs, and page makes a page whose name and path are the same.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The project's smaller resources: each CRUD round plus the rule that the resource's service keeps.
 */
class ResourceApiTest extends DesignTestBase {

    /**
     * Takes keys at even positions and values after them: an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, a non-String key throws ClassCastException,
     * and a repeated key keeps its later value.
     */
    private JSONObject of(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private long page(long projectId, String path) {
        return create("/design/page", of("projectId", projectId, "name", path, "path", path));
    }

    @Test
    void pageDatasourceCrud() {
        // No page or API is created for ids 7 and 8 here.
        crud("/design/page/datasource", of("pageId", 7, "apiId", 8), "apiId", 9);
    }

    @Test
    void routeNeedsPageAndUniquePath() {
        long pageId = page(project("路由项目"), "r");
        fails(post("/design/route", of("pageId", 99999, "path", "/x")), "页面不存在");
        crud("/design/route", of("pageId", pageId, "path", "/a"), "path", "/b");
        create("/design/route", of("pageId", pageId, "path", "/c"));
        fails(post("/design/route", of("pageId", pageId, "path", "/c")), "路由已存在");
        // moved by its page alone onto a page that holds its path
        long moved = create("/design/route", of("pageId", page(project("另一路由项目"), "s"), "path", "/c"));
        // The update sends only id and pageId, yet the route's own path /c is still checked
        // against the target page, which already holds /c.
        fails(put("/design/route", of("id", moved, "pageId", pageId)), "路由已存在");
    }

    @Test
    void templateCrud() {
        crud("/design/template", of("name", "模板", "content", "<div/>"), "content", "<p/>");
    }

    @Test
    void versionNameUniquePerProject() {
        long projectId = project("版本项目");
        crud("/design/version", of("projectId", projectId, "name", "v1"), "name", "v2");
        long v3 = create("/design/version", of("projectId", projectId, "name", "v3"));
        fails(post("/design/version", of("projectId", projectId, "name", "v3")), "版本已存在");
        // The id v3 + 100 is not one created here, but the reported error is the missing project.
        fails(put("/design/version", of("id", v3 + 100, "projectId", 99999, "name", "v9")), "项目不存在");
        // The same name v3 is accepted under another project, so names are unique only per
        // project.
        create("/design/version", of("projectId", project("另一项目"), "name", "v3"));
    }

    @Test
    void functionListIsUnpagedAndCodeUnique() {
        long projectId = project("函数项目");
        crud("/design/function", of("projectId", projectId, "code", "f1", "content", "a"), "content", "b");
        for (int i = 0; i < 12; i++) {
            create("/design/function", of("projectId", projectId, "code", "g" + i));
        }
        // All 12 come back, so this list is not cut into pages; the exact count also means the f1
        // row from the crud round is not listed.
        assertEquals(12, list("/design/function", of("projectId", projectId)).size());
        fails(post("/design/function", of("projectId", projectId, "code", "g0")), "函数已存在");
    }

    @Test
    void codeUniquePerProject() {
        long projectId = project("状态码项目");
        crud("/design/code", of("projectId", projectId, "code", "E1", "message", "错误"), "message", "失败");
        long id = create("/design/code", of("projectId", projectId, "code", "E2"));
        create("/design/code", of("projectId", projectId, "code", "E3"));
        // Uniqueness is checked on update too: giving E2's row the code E3, which already exists,
        // is refused.
        fails(put("/design/code", of("id", id, "code", "E3")), "状态码已存在");
    }

    @Test
    void configAndItsProjectInfo() {
        long projectId = project("配置项目");
        fails(post("/design/config", of("content", "{}")), "projectId: 项目ID不能为空,");
        // The missing-project message for this resource is worded differently from the others.
        fails(post("/design/config", of("projectId", 99999, "content", "{}")), "该项目不存在");
        crud("/design/config", of("projectId", projectId, "content", "{\"a\":1}"), "content", "{\"a\":2}");
        create("/design/config", of("projectId", projectId, "content", "{\"b\":1}"));
        // Info gives the config created after the crud round, with content {"b":1}.
        assertEquals("{\"b\":1}", ok(get("/design/config/info?projectId=" + projectId)).getJSONObject("data").getString("content"));
    }

    @Test
    void datasourceOptions() {
        long projectId = project("数据源项目");
        crud("/design/datasource", of("projectId", projectId, "name", "甲", "apiHost", "http://a"), "name", "乙");
        long b = create("/design/datasource", of("projectId", projectId, "name", "丙", "apiHost", "http://b"));
        create("/design/datasource", of("projectId", projectId, "name", "丁", "apiHost", "http://c"));
        // A new datasource with an apiHost already used in the project is refused even though it
        // sends no name.
        fails(post("/design/datasource", of("projectId", projectId, "apiHost", "http://b")), "数据源已存在");
        JSONArray options = ok(get("/design/datasource/options?projectId=" + projectId)).getJSONArray("data");
        // Two options, not three, because the crud row is gone. Each option takes its label from
        // the name and its value from the id, and the first is the one created first here.
        assertEquals(2, options.size());
        assertEquals("丙", options.getJSONObject(0).getString("label"));
        assertEquals(b, options.getJSONObject(0).getLongValue("value"));
    }

    @Test
    void dictWithItems() {
        long projectId = project("字典项目");
        fails(post("/design/dict", of("name", "x")), "projectId: 项目ID不能为空,");
        crud("/design/dict", of("projectId", projectId, "name", "性别", "type", "sex"), "name", "性别2");
        long dictId = create("/design/dict", of("projectId", projectId, "name", "颜色", "type", "color"));
        create("/design/dict", of("projectId", projectId, "name", "空", "type", "empty"));
        fails(post("/design/dict/item", of("label", "x")), "dictId: 字典ID不能为空,");
        fails(post("/design/dict/item", of("dictId", 99999, "label", "x")), "字典不存在");
        crud("/design/dict/item", of("dictId", dictId, "label", "红", "value", "r"), "value", "red");
        create("/design/dict/item", of("dictId", dictId, "label", "绿", "value", "g"));
        create("/design/dict/item", of("dictId", dictId, "label", "蓝", "value", "b"));

        JSONObject dict = ok(get("/design/dict/info?type=color&projectId=" + projectId)).getJSONObject("data");
        assertEquals("颜色", dict.getString("name"));
        JSONArray items = dict.getJSONArray("items");
        // Only the two items created after the crud round remain, in the order created; the dict
        // with no items still returns an items array, of size 0.
        assertEquals(2, items.size());
        assertEquals("绿", items.getJSONObject(0).getString("label"));
        assertEquals("b", items.getJSONObject(1).getString("value"));
        assertEquals(0, ok(get("/design/dict/info?type=empty&projectId=" + projectId)).getJSONObject("data")
                .getJSONArray("items").size());
    }

    @Test
    void apiCrud() {
        long projectId = project("接口项目");
        fails(post("/design/api", of("name", "x")), "projectId: 项目ID不能为空,");
        fails(post("/design/api", of("projectId", 99999, "name", "x")), "项目不存在");
        crud("/design/api", of("projectId", projectId, "name", "查询", "url", "/q", "method", "GET"), "url", "/r");
    }

    @Test
    void tableRecordCreate() {
        assertEquals(1, ok(post("/design/table/record", of("tableId", 5, "packageName", "com.a"))).getIntValue("data"));
    }
}
