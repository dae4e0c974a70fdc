/*
 * Tests forms over HTTP from creation to publishing, and checks each published table by querying
 * information_schema through the application's DataSource. A form is built from designer items,
 * each with a single child that holds the field definition. createForm posts one and finds it
 * again by its stored code, which gains the design_biz_ prefix. Publishing turns the current form
 * version into a real design_biz_ table, creating or altering it. put and preedit make new
 * unpublished content that the next publish applies.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmeria.design.service.IDesignFieldVersionService;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Forms, their versions, and publishing them to real design_biz_ tables.
 */
class FormApiTest extends DesignTestBase {

    /**
     * The application's own DataSource, so the real tables created by publishing can be read back.
     */
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDesignFieldVersionService fieldVersionService;

    /** A designer item: label plus childrens[0] with type, name and optional length. */
    private static JSONObject item(String label, String type, String name, Integer length) {
        // length is added only when given, so null leaves the size to publishing's default; a
        // varchar then gets 32 in these tests.
        JSONObject child = new JSONObject().fluentPut("type", type).fluentPut("name", name);
        if (length != null) {
            child.put("length", length);
        }
        // The label is reused as the item id, and in the saved version data it also becomes the
        // field comment.
        return new JSONObject().fluentPut("id", label).fluentPut("label", label)
                .fluentPut("childrens", new JSONArray().fluentAdd(child));
    }

    /**
     * data is the item array serialized to a JSON string, as the form endpoints take it; a null id
     * creates a form and a set id updates one.
     */
    private static JSONObject form(Long id, String code, String name, JSONObject... items) {
        return new JSONObject().fluentPut("id", id).fluentPut("code", code).fluentPut("name", name)
                .fluentPut("data", new JSONArray().fluentAddAll(java.util.Arrays.asList(items)).toJSONString());
    }

    private long createForm(String code, JSONObject... items) {
        ok(post("/design/form", form(null, code, code + "表", items)));
        // The stored code is design_biz_ plus what was sent, so the lookup filters on that and
        // takes the first row as the new form.
        JSONArray rows = list("/design/form", new JSONObject().fluentPut("code", "design_biz_" + code));
        return rows.getJSONObject(0).getLongValue("id");
    }

    /** The real table's columns and their types, in order. */
    private Map<String, String> columns(String table) {
        // LinkedHashMap keeps ordinal order, although the Map.of comparisons below ignore order; a
        // table that does not exist gives an empty map.
        Map<String, String> cols = new LinkedHashMap<>();
        new JdbcTemplate(dataSource).query("select column_name, column_type from information_schema.columns"
                + " where table_schema = database() and table_name = ? order by ordinal_position",
                rs -> {
                    cols.put(rs.getString(1), rs.getString(2));
                }, table);
        return cols;
    }

    private String tableComment(String table) {
        // Null when information_schema has no such table, which is how a renamed or dropped table
        // shows up.
        return new JdbcTemplate(dataSource).queryForList("select table_comment from information_schema.tables"
                + " where table_schema = database() and table_name = ?", String.class, table).stream().findFirst().orElse(null);
    }

    @Test
    void createRejectsMissingDuplicateAndRepeatedNames() {
        JSONObject name = item("姓名", "varchar", "user_name", null);
        // An empty code and an empty name are both refused with the one shared message.
        fails(post("/design/form", form(null, "", "x", name)), "表名name和定义名code不能为空");
        fails(post("/design/form", form(null, "c1", "", name)), "表名name和定义名code不能为空");
        // Two items whose fields share the name user_name are refused even though their types
        // differ.
        fails(post("/design/form", form(null, "c1", "x", name, item("别名", "int", "user_name", null))),
                "表单data结构不正确: 存在相同字段名: user_name");
        long id = createForm("c1", name);
        // Reusing c1 in a second form is refused, whatever name that form has.
        fails(post("/design/form", form(null, "c1", "y", name)), "此表名(code)已在其他表单存在");

        JSONObject version = ok(get("/design/form/" + id)).getJSONObject("data").getJSONObject("currentVersion");
        assertEquals("design_biz_c1", version.getString("code"));
        assertEquals(1, version.getIntValue("version"));
        // The version's data holds flat field objects, not designer items: the varchar sent
        // without a length was given 32, and the label became the comment.
        JSONObject field = JSONArray.parseArray(version.getString("data")).getJSONObject(0);
        assertEquals(32, field.getIntValue("length"));
        assertEquals("姓名", field.getString("comment"));
    }

    @Test
    void updateAddsVersionsAndListsFilter() {
        long id = createForm("upd", item("a", "varchar", "a", null));
        createForm("other", item("a", "varchar", "a", null));
        // A put that keeps the form's own code adds version 2 and renames the form.
        ok(put("/design/form", form(id, "upd", "更新后", item("a", "varchar", "a", null))));
        // Taking another form's code is refused on update too, with a message of its own.
        fails(put("/design/form", form(id, "other", "x", item("a", "varchar", "a", null))), "此表名(code)已被其他表单使用过了");
        fails(put("/design/form", form(99999L, "zzz", "x")), "表单不存在");

        JSONObject f = ok(get("/design/form/" + id + "/versions")).getJSONObject("data");
        assertEquals(2, f.getJSONObject("currentVersion").getIntValue("version"));
        assertEquals("更新后", f.getJSONObject("currentVersion").getString("name"));
        JSONArray versions = f.getJSONArray("versions");
        assertEquals(2, versions.size());
        assertEquals(1, versions.getJSONObject(0).getIntValue("version"));

        // The name filter matches part of the name: 更新 finds 更新后, and only this form.
        JSONArray byName = list("/design/form", new JSONObject().fluentPut("name", "更新"));
        assertEquals(1, byName.size());
        assertEquals(id, byName.getJSONObject(0).getLongValue("id"));
        // This list comes paged under data.list, with each form's versions attached.
        JSONObject withVersions = ok(post("/design/form/list/versions", new JSONObject().fluentPut("formId", id)));
        assertEquals(2, withVersions.getJSONObject("data").getJSONArray("list").getJSONObject(0).getJSONArray("versions").size());
    }

    @Test
    void publishCreatesThenAltersTheRealTable() {
        long id = createForm("pub", item("姓名", "varchar", "user_name", null), item("年龄", "int", "age", null));
        // publish returns the id of the form version it published, which is later matched against
        // the table model.
        long v1 = ok(get("/design/form/publish?id=" + id)).getLongValue("data");
        fails(get("/design/form/publish?id=" + id), "该版本已发布");
        // An id bigint(20) column is added beside the two fields; int with no length becomes
        // int(4) and varchar becomes varchar(32).
        assertEquals(Map.of("id", "bigint(20)", "user_name", "varchar(32)", "age", "int(4)"), columns("design_biz_pub"));
        // The table comment is the form name, here pub表 as set by createForm.
        assertEquals("pub表", tableComment("design_biz_pub"));
        JSONArray tables = list("/design/table", new JSONObject().fluentPut("name", "design_biz_pub"));
        assertEquals(1, tables.size());
        assertEquals(v1, tables.getJSONObject(0).getJSONObject("publishedVersion").getLongValue("formVersionId"));

        // a new version: new column, new table name and comment
        ok(put("/design/form", form(id, "pub2", "人员", item("姓名", "varchar", "user_name", null),
                item("年龄", "int", "age", null), item("备注", "text", "remark", null))));
        ok(get("/design/form/publish?id=" + id));
        // Changing the code renames the table: design_biz_pub no longer exists, and
        // design_biz_pub2 carries the new form name as its comment.
        assertNull(tableComment("design_biz_pub"));
        assertEquals("人员", tableComment("design_biz_pub2"));
        assertEquals("text", columns("design_biz_pub2").get("remark"));
        // The name filter pub2 finds design_biz_pub2, whose table model now has two versions.
        JSONArray versions = ok(post("/design/table/list/versions", new JSONObject().fluentPut("name", "pub2")))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getJSONArray("versions");
        assertEquals(2, versions.size());

        // a longer varchar goes through; a shorter one or another type is refused
        ok(put("/design/form", form(id, "pub2", "人员", item("姓名", "varchar", "user_name", null))));
        // preedit data takes the bare field object, the item's child with comment and nullable
        // set, not a designer item.
        JSONObject longer = item("姓名", "varchar", "user_name", 100).getJSONArray("childrens").getJSONObject(0)
                .fluentPut("comment", "姓名").fluentPut("nullable", "null");
        // preedit replaces the unpublished version's fields with one varchar(100), and the next
        // publish widens the column to that length.
        ok(put("/design/form/preedit", new JSONObject().fluentPut("id", id).fluentPut("data", "[" + longer + "]")));
        ok(get("/design/form/publish?id=" + id));
        assertEquals("varchar(100)", columns("design_biz_pub2").get("user_name"));

        JSONObject shorter = JSONObject.parseObject(longer.toJSONString()).fluentPut("length", 50);
        JSONObject retyped = JSONObject.parseObject(longer.toJSONString()).fluentPut("type", "int");
        // Each bad edit starts from a fresh put and is applied by preedit, and then its publish
        // fails the check: 50 is shorter than the existing 100, and int changes the type.
        for (JSONObject bad : new JSONObject[] {shorter, retyped}) {
            ok(put("/design/form", form(id, "pub2", "人员", item("姓名", "varchar", "user_name", null))));
            ok(put("/design/form/preedit", new JSONObject().fluentPut("id", id).fluentPut("data", "[" + bad + "]")));
            JSONObject r = get("/design/form/publish?id=" + id);
            assertEquals(500, r.getIntValue("code"));
            assertTrue(r.getString("msg").contains("规则校验不通过"), r.getString("msg"));
        }
        // The refused publishes leave the column as it was.
        assertEquals("varchar(100)", columns("design_biz_pub2").get("user_name"));

        // a longer length sent with the form itself is kept
        ok(put("/design/form", form(id, "pub2", "人员", item("姓名", "varchar", "user_name", 200))));
        // A length given in the form data itself, 200 here, widens the column just as preedit did.
        ok(get("/design/form/publish?id=" + id));
        assertEquals("varchar(200)", columns("design_biz_pub2").get("user_name"));
    }

    @Test
    void republishKeepsPrecisionAndScale() {
        JSONObject amount = item("金额", "decimal", "amount", 10);
        // The child's key is decimal; together with length 10 it yields decimal(10,2).
        amount.getJSONArray("childrens").getJSONObject(0).put("decimal", 2);
        long id = createForm("dec", amount);
        ok(get("/design/form/publish?id=" + id));
        // The second version adds remark and keeps amount, so the republish must keep amount's
        // precision and scale.
        ok(put("/design/form", form(id, "dec", "dec表", amount, item("备注", "varchar", "remark", null))));
        ok(get("/design/form/publish?id=" + id));
        assertEquals(Map.of("id", "bigint(20)", "amount", "decimal(10,2)", "remark", "varchar(32)"), columns("design_biz_dec"));
    }

    @Test
    void previewShowsDataAndRealFieldsUntilPublished() {
        long id = createForm("pre", item("姓名", "varchar", "user_name", 20));
        JSONObject preview = ok(get("/design/form/preview?id=" + id)).getJSONObject("data");
        assertEquals("user_name", preview.getJSONArray("data").getJSONObject(0).getString("name"));
        // Before publishing, fields lists the real table's columns, which is empty because no
        // table exists yet.
        assertEquals(0, preview.getJSONArray("fields").size());
        ok(get("/design/form/publish?id=" + id));
        // Preview of a version that is already published is refused.
        fails(get("/design/form/preview?id=" + id), "该版本已发布，无法修改字段");

        ok(put("/design/form", form(id, "pre", "pre表", item("姓名", "varchar", "user_name", 20))));
        preview = ok(get("/design/form/preview?id=" + id)).getJSONObject("data");
        // Index 1 is user_name as it stands in the published table, varchar(20) from the length
        // that was given.
        assertEquals("varchar(20)", preview.getJSONArray("fields").getJSONObject(1).getString("fieldType"));
        // preedit with [] empties the draft, so preview then shows no data fields.
        ok(put("/design/form/preedit", new JSONObject().fluentPut("id", id).fluentPut("data", "[]")));
        assertEquals(0, ok(get("/design/form/preview?id=" + id)).getJSONObject("data").getJSONArray("data").size());
    }

    @Test
    void deleteDropsTheTableAndRows() {
        long plain = createForm("del1", item("a", "varchar", "a", null));
        long published = createForm("del2", item("a", "varchar", "a", null));
        ok(get("/design/form/publish?id=" + published));
        long extra = createForm("del3", item("a", "varchar", "a", null));
        ok(get("/design/form/publish?id=" + extra));

        // An associated table that does not exist stops the delete, with that table's name in the
        // message.
        fails(delete("/design/form/" + published + "?associated=design_biz_nothing"), "design_biz_nothing表不存在");
        // Nothing was dropped: design_biz_del2 still has its two columns, id and a, so 2 + 1 gives
        // 3.
        assertEquals(3, columns("design_biz_del2").size() + 1);
        // associated names another table, which is dropped together with the form's own table.
        ok(delete("/design/form/" + published + "?associated=design_biz_del3"));
        assertEquals(0, columns("design_biz_del2").size());
        assertEquals(0, columns("design_biz_del3").size());
        // The form, its versions and its table model rows are gone along with the table.
        assertNull(ok(get("/design/form/" + published)).get("data"));
        assertEquals(0, list("/design/form/version", new JSONObject().fluentPut("formId", published)).size());
        assertEquals(0, list("/design/table", new JSONObject().fluentPut("name", "design_biz_del2")).size());
        // A form that was never published deletes without any associated table.
        ok(delete("/design/form/" + plain));
        assertNull(ok(get("/design/form/" + plain)).get("data"));
    }

    @Test
    void formVersionResourceCountsUp() {
        long id = createForm("ver", item("a", "varchar", "a", null));
        // Posting a version without a number gives it the next one, 2 after the first.
        ok(post("/design/form/version", new JSONObject().fluentPut("formId", id).fluentPut("name", "第二版")));
        JSONArray versions = list("/design/form/version", new JSONObject().fluentPut("formId", id));
        assertEquals(2, versions.getJSONObject(1).getIntValue("version"));
        // The version resource also passes the full create, get, update and delete round, renaming
        // 第三版 to 改名.
        crud("/design/form/version", new JSONObject().fluentPut("formId", id).fluentPut("name", "第三版"), "name", "改名");
    }

    @Test
    void currentFieldVersionsOfThePublishedForm() {
        long id = createForm("fld", item("姓名", "varchar", "user_name", null), item("年龄", "int", "age", null));
        // Before any publish there are no current field versions to show.
        fails(get("/design/field/version/current?id=" + id), "当前表单不存在已发布版本");
        ok(get("/design/form/publish?id=" + id));
        JSONArray fields = ok(get("/design/field/version/current?id=" + id)).getJSONArray("data");
        assertEquals(2, fields.size());
        long fieldVersionId = fields.getJSONObject(0).getLongValue("id");
        ok(put("/design/field/version", new JSONObject().fluentPut("id", fieldVersionId).fluentPut("editable", 1)));

        // a republish carries the edited flag over to the new field version
        ok(put("/design/form", form(id, "fld", "fld表", item("姓名", "varchar", "user_name", null), item("年龄", "int", "age", null))));
        ok(get("/design/form/publish?id=" + id));
        fields = ok(get("/design/field/version/current?id=" + id)).getJSONArray("data");
        // The first entry keeps 1 and the second stays 0, so the flag follows its own field rather
        // than being set on every field.
        assertEquals(1, fields.getJSONObject(0).getIntValue("editable"));
        assertEquals(0, fields.getJSONObject(1).getIntValue("editable"));

        // Called on the service bean directly; removing every version of one field leaves the
        // other field as the only current entry.
        fieldVersionService.deleteByFieldId(fields.getJSONObject(0).getLong("fieldId"));
        assertEquals(1, ok(get("/design/field/version/current?id=" + id)).getJSONArray("data").size());
    }
}
