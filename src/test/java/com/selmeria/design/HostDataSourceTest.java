package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The module on a host's own data source (design.datasource.enable=false): Boot's pool from
 * spring.datasource.* and the host's MyBatis setup, with the mapper XML on its location.
 */
@SpringBootTest(classes = DesignApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "design.datasource.enable=false",
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/design_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8",
        "spring.datasource.username=root",
        "mybatis.mapper-locations=classpath*:mapper/**/*.xml"})
class HostDataSourceTest extends DesignTestBase {

    @Test
    void servesOnTheHostDataSource() {
        long projectId = project("宿主项目");
        long pageId = create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "a"));
        ok(put("/design/page/index", new JSONObject().fluentPut("pageId", pageId).fluentPut("apiHost", "http://h")));
        assertEquals(pageId, ok(get("/design/page/index?projectId=" + projectId)).getJSONObject("data").getLongValue("id"));
    }
}
