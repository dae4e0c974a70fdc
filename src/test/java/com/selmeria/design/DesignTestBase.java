package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * Starts the standalone program on a random port against its own database, design_test, which is
 * dropped once per run so every run begins from the schema alone.
 */
@SpringBootTest(classes = DesignApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "design.datasource.url=jdbc:mysql://127.0.0.1:3306/design_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8",
        "design.file.path=target/test-upload"})
public abstract class DesignTestBase {

    static {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?user=root")) {
            c.createStatement().execute("drop database if exists design_test");
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected TestRestTemplate rest;

    protected JSONObject call(HttpMethod method, String url, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String json = body == null ? null : JSON.toJSONString(body);
        String res = rest.exchange(url, method, new HttpEntity<>(json, headers), String.class).getBody();
        return JSON.parseObject(res);
    }

    protected JSONObject get(String url) {
        return call(HttpMethod.GET, url, null);
    }

    protected JSONObject post(String url, Object body) {
        return call(HttpMethod.POST, url, body);
    }

    protected JSONObject put(String url, Object body) {
        return call(HttpMethod.PUT, url, body);
    }

    protected JSONObject delete(String url) {
        return call(HttpMethod.DELETE, url, null);
    }

    /** Asserts an R success and returns it. */
    protected static JSONObject ok(JSONObject r) {
        assertEquals(200, r.getIntValue("code"), r.getString("msg"));
        return r;
    }

    /** Asserts an R failure carrying the message. */
    protected static void fails(JSONObject r, String msg) {
        assertEquals(500, r.getIntValue("code"));
        assertEquals(msg, r.getString("msg"));
    }

    /** The rows of a list answer, paged or not. */
    protected JSONArray list(String base, Object filter) {
        Object data = ok(post(base + "/list", filter)).get("data");
        return data instanceof JSONArray ? (JSONArray) data : ((JSONObject) data).getJSONArray("list");
    }

    /** Creates through the resource and returns the new id, found by listing when only a count comes back. */
    protected long create(String base, JSONObject body) {
        Object data = ok(post(base, body)).get("data");
        if (data instanceof JSONObject) {
            return ((JSONObject) data).getLongValue("id");
        }
        JSONArray rows = list(base, body);
        return rows.getJSONObject(rows.size() - 1).getLongValue("id");
    }

    protected long project(String name) {
        return create("/design/project", new JSONObject().fluentPut("name", name));
    }

    /** create, get, update of one field, get, delete, get: the round every CRUD resource offers. */
    protected void crud(String base, JSONObject body, String field, Object newValue) {
        long id = create(base, body);
        assertEquals(body.get(field), ok(get(base + "/" + id)).getJSONObject("data").get(field));
        ok(put(base, new JSONObject().fluentPut("id", id).fluentPutAll(body).fluentPut(field, newValue)));
        assertEquals(newValue, ok(get(base + "/" + id)).getJSONObject("data").get(field));
        ok(delete(base + "/" + id));
        assertNull(ok(get(base + "/" + id)).get("data"));
    }
}
