/*
 * End-to-end tests of API debugging and the API description through the running server's
 * endpoints. Debug tests give the project a datasource whose apiHost is either this server or a
 * closed port, register APIs with api, and run them through debug. debug unwraps two R answers:
 * the debug endpoint's own, and the mock endpoint's reply carried inside it as text.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * Debugging a project's APIs against this program's own mock endpoints, and the API description.
 */
class ApiDebugTest extends DesignTestBase {

    @LocalServerPort
    private int port;

    /**
     * Turns alternating name and default arguments into the JSON text an API stores for its
     * parameters; params("f", "1") gives [{"name":"f","def":"1"}]. An odd argument count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String params(String... kv) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < kv.length; i += 2) {
            a.add(new JSONObject().fluentPut("name", kv[i]).fluentPut("def", kv[i + 1]));
        }
        return a.toJSONString();
    }

    /**
     * Registers one API and returns its id; its name is method plus url, and every API gets an
     * X-Debug: 1 request header.
     */
    private long api(long projectId, String method, String url, String contentType, String query, String body) {
        return create("/design/api", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", method + url)
                .fluentPut("method", method).fluentPut("url", url).fluentPut("requestContentType", contentType)
                .fluentPut("queryParam", query).fluentPut("bodyParam", body)
                .fluentPut("requestHeader", params("X-Debug", "1")));
    }

    /** Debugs the API and returns the mock's own R answer, after checking the HTTP status. */
    private JSONObject debug(long apiId) {
        // The debug answer's data holds the HTTP status and the raw body the target returned; that
        // body, itself an R, is parsed and must also carry code 200.
        JSONObject res = ok(post("/design/api/debug", new JSONObject().fluentPut("id", apiId))).getJSONObject("data");
        assertEquals(200, res.getIntValue("status"), res.getString("data"));
        return ok(JSON.parseObject(res.getString("data")));
    }

    @Test
    void debugSendsEachMethodToTheProjectHost() {
        long projectId = project("调试项目");
        // apiHost points at this same server, so each debug request lands on its own /design/mock
        // endpoints.
        create("/design/datasource", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "本机")
                .fluentPut("apiHost", "http://localhost:" + port));

        long get = api(projectId, "get", "/design/mock/cascade", null, params("f", "1"), null);
        JSONObject cascade = debug(get).getJSONArray("data").getJSONObject(0);
        assertEquals("sample", cascade.getString("name"));
        assertEquals(2, cascade.getJSONArray("children").size());

        JSONObject person = new JSONObject().fluentPut("name", "李四").fluentPut("age", "20");
        long post = api(projectId, "POST", "/design/mock/demo", "application/json", null, params("name", "李四", "age", "20"));
        assertEquals(person, debug(post).getJSONObject("data"));
        long put = api(projectId, "PUT", "/design/mock/demo1", "application/x-www-form-urlencoded", null, params("name", "李四", "age", "20"));
        // fluentPut changes person in place, so from here on person holds age as the number 20.
        assertEquals(person.fluentPut("age", 20), debug(put).getJSONObject("data"));
        long queryAndBody = api(projectId, "PUT", "/design/mock/demo1", "application/json", params("name", "李四", "age", "20"), params("note", "x"));
        // Query params plus a JSON body: the expected object is person as left above, with age the
        // number 20 and no note key.
        assertEquals(person, debug(queryAndBody).getJSONObject("data"));
        long delete = api(projectId, "DELETE", "/design/mock/demo2", "application/json", null, params("name", "李四", "age", "20"));
        assertEquals(person.fluentPut("age", "20"), debug(delete).getJSONObject("data"));
    }

    @Test
    void debugOfAHostThatDoesNotAnswerFails() {
        long projectId = project("无应答项目");
        // A loopback port with nothing listening, so the connection is refused.
        create("/design/datasource", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "关闭")
                .fluentPut("apiHost", "http://127.0.0.1:9"));
        long id = api(projectId, "GET", "/design/mock/cascade", null, params("f", "1"), null);
        JSONObject r = post("/design/api/debug", new JSONObject().fluentPut("id", id));
        // The failure comes back as an R with code 500 whose message carries the connection error,
        // not as an exception in the test.
        assertEquals(500, r.getIntValue("code"));
        assertTrue(r.getString("msg").contains("Connection refused"), r.getString("msg"));
    }

    @Test
    void descriptionListsEachApiWithItsParams() {
        fails(post("/design/api/description", new JSONObject().fluentPut("projectId", 99999)), "项目不存在");
        long projectId = project("描述项目");
        api(projectId, "GET", "/a", null, params("f", "1"), params("name", "x", "age", "1"));
        api(projectId, "POST", "/b", "application/json", null, null);

        JSONArray apis = ok(post("/design/api/description", new JSONObject().fluentPut("projectId", projectId))).getJSONArray("data");
        assertEquals(2, apis.size());
        JSONObject first = apis.getJSONObject(0);
        assertEquals("/a", first.getString("url"));
        assertEquals(projectId, first.getLongValue("projectId"));
        // param merges query and then body params into colName entries typed String, leaving the
        // def values out.
        assertEquals(JSON.parse("[{\"colName\":\"f\",\"colType\":\"String\"},{\"colName\":\"name\",\"colType\":\"String\"},"
                + "{\"colName\":\"age\",\"colType\":\"String\"}]"), first.getJSONArray("param"));
        // An API with no params gives an empty param array.
        assertEquals(0, apis.getJSONObject(1).getJSONArray("param").size());
    }
}
