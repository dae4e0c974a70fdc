/*
 * Runs project and page requests against the running application: validation messages, CRUD
 * rounds, paging, lookup by path, and how the index page moves between the pages of one project.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

class ProjectPageApiTest extends DesignTestBase {

    @Test
    void projectCrudAndPaging() {
        // The expected message is the field name, a colon, the text and a trailing comma.
        fails(post("/design/project", new JSONObject().fluentPut("name", "")), "name: 项目名称不能为空,");
        crud("/design/project", new JSONObject().fluentPut("name", "项目甲"), "name", "项目乙");
        project("分页一");
        project("分页二");
        // A page size of 1 must cut the list to one row while total still counts projects, at
        // least the two just added, so total is only bounded below.
        JSONObject page = ok(post("/design/project/list", new JSONObject().fluentPut("pageSize", 1))).getJSONObject("data");
        assertEquals(1, page.getJSONArray("list").size());
        assertTrue(page.getIntValue("total") >= 2);
    }

    @Test
    void pageCrudDetailAndUnknownProject() {
        long projectId = project("页面项目");
        // Project existence is checked when an id is given; with no id at all, validation reports
        // the field instead.
        fails(post("/design/page", new JSONObject().fluentPut("projectId", 99999).fluentPut("name", "x")), "项目不存在");
        fails(post("/design/page", new JSONObject().fluentPut("name", "x")), "projectId: 项目ID不能为空,");
        crud("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "列表页")
                .fluentPut("path", "list").fluentPut("html", "<div/>"), "name", "详情页");
        create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "首页").fluentPut("path", "home"));
        // Detail finds a page by project and path rather than by id.
        JSONObject detail = ok(post("/design/page/detail", new JSONObject().fluentPut("projectId", projectId)
                .fluentPut("path", "home"))).getJSONObject("data");
        assertEquals("首页", detail.getString("name"));
    }

    @Test
    void indexPageMovesAndProjectKeepsApiHost() {
        long projectId = project("首页项目");
        long first = create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "a").fluentPut("path", "a"));
        long second = create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "b").fluentPut("path", "b"));
        // No page has been made index yet, so the lookup gives null data.
        assertNull(ok(get("/design/page/index?projectId=" + projectId)).get("data"));
        fails(put("/design/page/index", new JSONObject().fluentPut("pageId", first).fluentPut("apiHost", "")),
                "apiHost: API主机地址不能为空,");

        assertEquals(true, ok(put("/design/page/index", new JSONObject().fluentPut("pageId", first)
                .fluentPut("apiHost", "http://a.test"))).get("data"));
        assertEquals(first, ok(get("/design/page/index?projectId=" + projectId)).getJSONObject("data").getLongValue("id"));

        ok(put("/design/page/index", new JSONObject().fluentPut("pageId", second).fluentPut("apiHost", "http://b.test")));
        assertEquals(second, ok(get("/design/page/index?projectId=" + projectId)).getJSONObject("data").getLongValue("id"));
        // Making the second page index clears the flag on the first, so each project ends up with
        // a single index page, and the project's apiHost takes the latest value.
        assertEquals(0, ok(get("/design/page/" + first)).getJSONObject("data").getIntValue("isIndex"));
        assertEquals("http://b.test", ok(get("/design/project/" + projectId)).getJSONObject("data").getString("apiHost"));
    }
}
