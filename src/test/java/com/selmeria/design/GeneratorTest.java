/*
 * Exercises code generation end to end. One test saves a form with two columns and shows that its
 * code download is refused until the form is published. It then unpacks the zip and checks the
 * entity, mapper and controller sources. The Vue tests call the injected generator service
 * directly and check file paths, file contents and router lines, sharing the unzip helper for the
 * zip bytes.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmeria.design.service.IDesignGeneratorService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;

/**
 * The form's code zip over HTTP, and the Vue project and page as a host's code calls the bean.
 */
class GeneratorTest extends DesignTestBase {

    @Autowired
    private IDesignGeneratorService generatorService;

    /**
     * Reads every entry in stream order and decodes its bytes as UTF-8; the TreeMap sorts the
     * names, and a repeated entry name would keep only the last text.
     */
    private static Map<String, String> unzip(byte[] data) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                // readAllBytes stops at the end of the current entry, because ZipInputStream
                // reports end of stream there; getNextEntry then opens the next entry.
                files.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    @Test
    void codeZipOfAPublishedForm() throws IOException {
        // Two fields, each with one column in childrens: user_name as varchar, and pay_amount as
        // decimal with length 10 and 2 places; these column names drive the property names checked
        // below.
        String data = "[{\"id\":\"1\",\"label\":\"姓名\",\"childrens\":[{\"type\":\"varchar\",\"name\":\"user_name\"}]},"
                + "{\"id\":\"2\",\"label\":\"金额\",\"childrens\":[{\"type\":\"decimal\",\"name\":\"pay_amount\",\"length\":10,\"decimal\":2}]}]";
        ok(post("/design/form", new JSONObject().fluentPut("code", "gen").fluentPut("name", "订单").fluentPut("data", data)));
        // The form was saved with code gen but is found under design_biz_gen, so the stored code
        // carries that prefix, which the entity later uses as its table name.
        long id = list("/design/form", new JSONObject().fluentPut("code", "design_biz_gen")).getJSONObject(0).getLongValue("id");
        // Fetched as text, not bytes: an unpublished form yields a JSON body whose code is 500
        // instead of a zip.
        assertEquals(500, JSON.parseObject(rest.getForObject("/design/form/code?id=" + id, String.class)).getIntValue("code"));
        ok(get("/design/form/publish?id=" + id));

        ResponseEntity<byte[]> res = rest.getForEntity("/design/form/code?id=" + id, byte[].class);
        assertEquals("attachment; filename=\"code.zip\"", res.getHeaders().getFirst("Content-Disposition"));
        Map<String, String> files = unzip(res.getBody());
        String dir = "main/java/com/selmeria/demo/service/";
        assertEquals(java.util.Set.of(dir + "domain/Design_biz_gen.java", dir + "mapper/IDesign_biz_genMapper.java",
                dir + "controller/Design_biz_genController.java"), files.keySet());
        String entity = files.get(dir + "domain/Design_biz_gen.java");
        assertTrue(entity.contains("@Table(name = \"design_biz_gen\")"), entity);
        // The annotation keeps the snake case column user_name while the field becomes userName;
        // the match includes the newline and four-space indent, so a layout change breaks it.
        assertTrue(entity.contains("@Column(name = \"user_name\")\n    private String userName;"), entity);
        assertTrue(entity.contains("private BigDecimal payAmount;") && entity.contains("import java.math.BigDecimal;"), entity);
        assertTrue(entity.contains("public void setPayAmount(BigDecimal payAmount) {"), entity);
        assertTrue(files.get(dir + "controller/Design_biz_genController.java")
                .contains("@RequestMapping(\"/service/design_biz_gen\")"));
    }

    @Test
    void vueProjectHoldsEveryPageAndItsRoute() throws IOException {
        long projectId = project("前端项目");
        long home = create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "首页")
                .fluentPut("path", "home").fluentPut("html", "<template><div>home</div></template>"));
        create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "用户列表")
                .fluentPut("path", "user/list").fluentPut("html", "<template><div>users</div></template>"));
        ok(put("/design/page/index", new JSONObject().fluentPut("pageId", home).fluentPut("apiHost", "http://h")));

        Map<String, Object> result = generatorService.generateVueProject(projectId);
        assertEquals("ideal-design-ui.zip", result.get("filename"));
        Map<String, String> files = unzip((byte[]) result.get("data"));
        assertTrue(files.keySet().containsAll(java.util.List.of("package.json", "public/index.html", "src/main.js", "src/App.vue")));
        // Each page's html is written unchanged to src/views/<path>/index.vue, so the path
        // user/list gives nested folders.
        assertEquals("<template><div>home</div></template>", files.get("src/views/home/index.vue"));
        assertEquals("<template><div>users</div></template>", files.get("src/views/user/list/index.vue"));
        String router = files.get("src/router/index.js");
        // The import name is page_ plus the path with slashes turned to underscores, so user/list
        // becomes page_user_list.
        assertTrue(router.contains("import page_home from '@/views/home/index.vue'"), router);
        assertTrue(router.contains("import page_user_list from '@/views/user/list/index.vue'"), router);
        assertTrue(router.contains("path: '/user/list',\n    name: '用户列表',\n    component: page_user_list"), router);
        // The root route comes from the page marked as index above: it redirects to /home and uses
        // that page's component.
        assertTrue(router.contains("path: '/',\n    redirect: '/home',\n    component: page_home"), router);
    }

    @Test
    void vueCodeOfOnePage() {
        long projectId = project("单页项目");
        long pageId = create("/design/page", new JSONObject().fluentPut("projectId", projectId).fluentPut("name", "p")
                .fluentPut("path", "p").fluentPut("html", "<template><span>页</span></template>"));
        Map<String, Object> result = generatorService.generateVueCode(pageId);
        assertEquals("index.vue", result.get("filename"));
        assertEquals("<template><span>页</span></template>", new String((byte[]) result.get("data"), StandardCharsets.UTF_8));
    }
}
