/*
 * Calls the mock endpoints and compares their data with fixed JSON: cascade adds children only
 * when f is 1, and the demo endpoints echo name and age back.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class MockApiTest extends DesignTestBase {

    private final JSONObject demo = new JSONObject().fluentPut("name", "张三").fluentPut("age", 18);

    @Test
    void cascadeHasChildrenOnlyForOne() {
        assertEquals(JSON.parse("[{\"name\": \"sample\",\"children\": [\"123\",\"134\"]}]"),
                ok(get("/design/mock/cascade?f=1")).get("data"));
        assertEquals(JSON.parse("[{\"name\": \"sample\"}]"), ok(get("/design/mock/cascade?f=2")).get("data"));
    }

    @Test
    void demosEchoNameAndAge() {
        // fluentPut changes demo itself, so each line rewrites the expectation the next one uses;
        // age comes back as text from the body-based calls and as a number from the query and path
        // ones.
        assertEquals(demo.fluentPut("age", "18"), ok(post("/design/mock/demo", demo)).get("data"));
        assertEquals(demo.fluentPut("age", "18"), ok(call(HttpMethod.DELETE, "/design/mock/demo2", demo)).get("data"));
        assertEquals(demo.fluentPut("age", 18), ok(put("/design/mock/demo1?name=张三&age=18", null)).get("data"));
        assertEquals(demo, ok(put("/design/mock/demo3/张三/18", null)).get("data"));
    }
}
