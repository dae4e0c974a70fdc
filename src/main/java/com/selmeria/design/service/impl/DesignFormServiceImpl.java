/*
 * Manages form definitions as a master row plus numbered version rows, and turns a chosen version
 * into a real database table. create and update each append an unpublished version whose data is a
 * normalized JSON field list built from the designer's input. preview and preedit read or
 * overwrite a draft version. publish either creates the table with its table and field metadata on
 * the first publish, or alters the existing table and records new table and field versions on
 * later ones. The injected mappers are the only state, and the write methods marked transactional
 * roll back on any exception.
 */
package com.selmeria.design.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignField;
import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.domain.DesignForm;
import com.selmeria.design.domain.DesignFormVersion;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableVersion;
import com.selmeria.design.dto.ActualFieldDTO;
import com.selmeria.design.dto.AlterFieldDTO;
import com.selmeria.design.dto.AlterTableDTO;
import com.selmeria.design.dto.CreateTableDTO;
import com.selmeria.design.dto.FieldDTO;
import com.selmeria.design.dto.FormDTO;
import com.selmeria.design.dto.PreEditDTO;
import com.selmeria.design.mapper.IDesignFieldMapper;
import com.selmeria.design.mapper.IDesignFieldVersionMapper;
import com.selmeria.design.mapper.IDesignFormMapper;
import com.selmeria.design.mapper.IDesignFormVersionMapper;
import com.selmeria.design.mapper.IDesignTableMapper;
import com.selmeria.design.mapper.IDesignTableVersionMapper;
import com.selmeria.design.service.IDesignFormService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单定义接口实现
 */
@Service
public class DesignFormServiceImpl implements IDesignFormService {
    /**
     * Prepended to any code that lacks it, both in checkCode and in createFormVersion, so conflict
     * checks compare the same prefixed form that gets stored; for example, "order" becomes
     * "design_biz_order".
     */
    private final static String TABLE_PREFIX = "design_biz_";
    /**
     * The injected mappers are the only instance state, so one instance holds no per-call data
     * between requests.
     */
    @Autowired
    private IDesignFormMapper formMapper;
    @Autowired
    private IDesignFormVersionMapper formVersionMapper;
    @Autowired
    private IDesignFieldMapper fieldMapper;
    @Autowired
    private IDesignTableMapper tableMapper;
    @Autowired
    private IDesignTableVersionMapper tableVersionMapper;
    @Autowired
    private IDesignFieldVersionMapper fieldVersionMapper;

    @Override
    public DesignForm get(Long id) {
        return formMapper.getById(id);
    }

    @Override
    public DesignForm getWithVersions(Long id) {
        return formMapper.getByIdWithVersions(id);
    }

    @Override
    public PageInfo<DesignForm> list(DesignFormVersion form) {
        // startPage applies only to the next query run on this thread, so it must stay directly
        // before the mapper call; PageInfo then wraps that page together with its totals.
        PageHelper.startPage(form.getPageIndex(), form.getPageSize());
        List<DesignForm> forms = formMapper.listDesignForm(form);
        return new PageInfo<>(forms);
    }

    @Override
    public PageInfo<DesignForm> listWithVersions(DesignFormVersion form) {
        // Same paging pattern as list; the startPage call must come immediately before the query
        // it pages.
        PageHelper.startPage(form.getPageIndex(), form.getPageSize());
        List<DesignForm> forms = formMapper.listDesignFormWithVersions(form);
        return new PageInfo<>(forms);
    }

    /**
     * The master row gets only a timestamp and status, while name, code, data and the rest live in
     * the version row. The result is the sum of affected rows, so a full success returns 2 (master
     * plus version). If the master insert affects nothing, no version is written and 0 is
     * returned.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(FormDTO form) {
        //1.判断表名是否冲突
        this.checkCode(form.getCode(), null);
        //1.1 校验表名和定义名不为空
        this.invalidForm(form);
        //2.插入表单主表
        DesignForm f = new DesignForm();
        f.setCreatedTime(new Date());
        f.setStatus(1);
        int ret = formMapper.insertSelective(f);
        //3.插入表单版本表
        if (ret > 0) {
            // The id generated by insertSelective is copied into the DTO, because
            // createFormVersion uses form.getId() to link the new version to this master row.
            form.setId(f.getId());
            ret += this.createFormVersion(form);
        }
        return ret;
    }

    /**
     * Only updatedTime changes on the master row; every edit is stored as a new version row
     * instead of changing an existing one. Blank name or code is allowed here because
     * createFormVersion keeps the previous version's values for blank inputs.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(FormDTO form) {
        //1.判断表名是否冲突
        this.checkCode(form.getCode(), form.getId());
        //2. 更新表单主表
        DesignForm f = formMapper.selectByPrimaryKey(form.getId());
        // The code conflict check has already run at this point, so an unknown id fails only after
        // that check.
        if (null == f) throw new RuntimeException("表单不存在");

        f.setUpdatedTime(new Date());
        // As in create, the result is 2 when both the master update and the version insert
        // succeed.
        int ret = formMapper.updateByPrimaryKey(f);
        //3.插入表单版本表
        if (ret > 0) ret += this.createFormVersion(form);
        return ret;
    }

    /**
     * Builds the next draft version, using the latest existing version as a template so fields
     * missing from the DTO carry over. Example: if the latest version is 3 and the DTO has only
     * new data, the inserted row has version 4 and isCurrent 0, and keeps version 3's name, code,
     * html and json.
     */
    private Integer createFormVersion(FormDTO form) {
        //1.1 判断是否已有表单版本
        DesignFormVersion formVersion = this.getMaxVersion(form.getId());
        // Null until the form has been published; buildTableData uses it to keep lengths from
        // dropping below the existing columns.
        String tableName = tableMapper.selectCurrentTableName(form.getId());
        if (formVersion == null) {
            formVersion = new DesignFormVersion();
            formVersion.setFormId(form.getId());
        }
        //1.2 更新表单版本参数
        formVersion.setStatus(1);
        // Every new version starts unpublished; only publish sets isCurrent to 1.
        formVersion.setIsCurrent(0);
        formVersion.setCreatedTime(new Date());
        formVersion.setVersion(null);
        // Clearing id and version makes the copied template insert as a new row rather than
        // overwrite the old one; the version number is set again below.
        formVersion.setId(null);
        //1.3 更新表单版本data参数
        if (!StringUtils.isEmpty(form.getData())) {
            try {
                JSONArray dataArray = this.buildTableData(form.getData(), tableName);
                //checking field
                for (Object i : dataArray) {
                    // Each entry needs a non-empty name, and two entries with different ids may
                    // not share a name; the inner loop compares every pair, so an entry always
                    // matches itself by id and is skipped.
                    JSONObject idata = (JSONObject) i;
                    if (idata.getString("name") == null || idata.getString("name").isEmpty())
                        throw new RuntimeException("存在空字段名称");
                    for (Object j : dataArray) {
                        JSONObject jdata = (JSONObject) j;
                        if (!idata.getString("id").equals(jdata.getString("id")) &&
                                idata.getString("name").equals(jdata.getString("name"))) {
                            throw new RuntimeException(String.format("存在相同字段名: %s", idata.getString("name")));
                        }
                    }
                }
                formVersion.setData(dataArray.toJSONString());
            } catch (RuntimeException e) {
                // Any runtime failure from parsing, casting or the name checks is rewrapped under
                // the single data-structure message, with the original message appended.
                throw new RuntimeException(String.format("表单data结构不正确: %s", e.getMessage()));
            }
        }
        //1.4 更新表单版本其他参数
        formVersion.setFormId(form.getId());
        if (!StringUtils.isEmpty(form.getName()))
            formVersion.setName(form.getName());
        if (null != form.getType())
            formVersion.setType(form.getType());
        //1.4.1 添加前缀design_biz_ 表名前缀
        if (!StringUtils.isEmpty(form.getCode())) {
            // The prefix is added only when missing, so an already-prefixed code is not doubled;
            // this matches checkCode's normalization.
            if (!form.getCode().startsWith(TABLE_PREFIX))
                formVersion.setCode(TABLE_PREFIX + form.getCode());
            else
                formVersion.setCode(form.getCode());
        }
        if (!StringUtils.isEmpty(form.getCharset()))
            formVersion.setCharset(form.getCharset());
        if (!StringUtils.isEmpty(form.getHtml()))
            formVersion.setHtml(form.getHtml());
        if (!StringUtils.isEmpty(form.getJson()))
            formVersion.setJson(form.getJson());
        // The new version number is one above what selectLastVersion reports for this form.
        int lastVersion = formVersionMapper.selectLastVersion(formVersion.getFormId());
        formVersion.setCreatedTime(new Date());
        formVersion.setStatus(1);
        formVersion.setVersion(lastVersion + 1);
        //1.5 插入表单版本
        return formVersionMapper.insert(formVersion);
    }

    /**
     * Only create calls this; update relies on template values instead.
     */
    private void invalidForm(FormDTO form) {
        if (StringUtils.isEmpty(form.getCode()) || StringUtils.isEmpty(form.getName()))
            throw new RuntimeException("表名name和定义名code不能为空");
    }

    /**
     * For a new form (null formId), any version row of any form with this code rejects the code.
     * For an edit, only rows belonging to other forms reject it, so a form may return to one of
     * its own earlier codes.
     */
    private void checkCode(String code, Long formId) {
        code = code != null && code.startsWith(TABLE_PREFIX) ? code : TABLE_PREFIX + code;
        if (formId == null) {
            //新增表单检查code是否被占用
            DesignFormVersion version = new DesignFormVersion();
            version.setCode(code);
            List<DesignFormVersion> versions = formVersionMapper.select(version);
            if (versions.size() > 0)
                throw new RuntimeException("此表名(code)已在其他表单存在");
        } else {
            //编辑表单检查code是否被其他表单使用过
            DesignFormVersion version = new DesignFormVersion();
            version.setCode(code);
            List<DesignFormVersion> versions = formVersionMapper.select(version);
            for (DesignFormVersion used : versions) {
                if (!used.getFormId().equals(formId))
                    throw new RuntimeException("此表名(code)已被其他表单使用过了");
            }
        }
    }

    /**
     * Maps each designer entry to one field descriptor, taking type, name, length, nullable and
     * decimal from the first element of "childrens" and the comment from "label". Example:
     * {id:"a", label:"Age", childrens:[{type:"int"}]} becomes {id:"a", name:"field_1", type:"int",
     * length:4, decimals:0, nullable:"null", comment:"Age"}.
     */
    private JSONArray buildTableData(String data, String tableName) {
        JSONArray table = new JSONArray();
        // Generated names use idx, which grows for every name starting with "field", explicit ones
        // included. So after an explicit "field_a" the next unnamed entry becomes "field_2".
        int idx = 1;
        JSONArray array = JSONArray.parseArray(data);
        List<ActualFieldDTO> oldFields = null;
        if (tableName != null)
            oldFields = fieldMapper.getFields(tableName);
        for (Object i : array) {
            JSONObject idata = (JSONObject) i;
            JSONObject m = new JSONObject();
            String id = idata.getString("id");
            // The "childrens" array must exist and be non-empty; otherwise this throws and
            // surfaces as a data-structure error. Elements after the first are ignored.
            JSONObject j = (JSONObject) idata.getJSONArray("childrens").get(0);
            String comment = idata.getOrDefault("label", "").toString();
            String type = j.getOrDefault("type", "varchar").toString();
            String name = j.getOrDefault("name", String.format("field_%d", idx)).toString();
            if (name.startsWith("field"))
                idx++;
            //调整length
            int length;
            // Default length per type when none is given: bigint 20, int 4,
            // tinyint/smallint/mediumint 2, varchar 32, char 4, text 2048, anything else 0. The
            // (int) cast needs the parsed value to be an Integer; a string value throws.
            if (type.equals("bigint")) length = (int) j.getOrDefault("length", 20);
            else if (type.equals("int")) length = (int) j.getOrDefault("length", 4);
            else if (Arrays.asList("tinyint", "smallint", "mediumint").contains(type))
                length = (int) j.getOrDefault("length", 2);
            else if (type.equals("varchar")) length = (int) j.getOrDefault("length", 32);
            else if (type.equals("char")) length = (int) j.getOrDefault("length", 4);
            else if (type.equals("text")) length = (int) j.getOrDefault("length", 2048);
            else length = (int) j.getOrDefault("length", 0);

            int decimal = 0;
            // Decimals are read only for float, double and decimal; every other type gets 0 even
            // if the entry supplies one.
            if (Arrays.asList("float", "double", "decimal").contains(type)) {
                decimal = (int) j.getOrDefault("decimal", 0);
            }
            m.put("decimals", decimal);
            // Only an explicit 0 gives "not null"; the default 1 and any other value give "null".
            m.put("nullable", (int) j.getOrDefault("nullable", 1) == 0 ? "not null" : "null");
            m.put("comment", comment);
            m.put("type", type);
            m.put("name", name);
            m.put("length", length);
            m.put("id", id);
            table.add(m);
        }
        // When a field matches an existing column by name and type and its length is smaller, the
        // column's length is used instead. Example: column varchar(64) and a form field varchar 32
        // give length "64".
        if (oldFields != null) {
            for (ActualFieldDTO i : oldFields) {
                String origin = i.getFieldType();
                // For "decimal(10,2)" the first pattern yields "decimal" and the second yields
                // "10". A type without parentheses, such as "text", leaves originType null, so it
                // never matches a field and its length is never raised.
                Pattern pattern1 = Pattern.compile("^\\w+(?=\\()");//正则表达式的规则 ---获取字符串类型
                Pattern pattern2 = Pattern.compile("(?<=\\()\\d+");//正则表达式的规则 --获取字符串长度
                Matcher matcher1 = pattern1.matcher(origin);
                String originType = null;
                String originLength = "0";
                while (matcher1.find()) {
                    originType = matcher1.group();
                    Matcher matcher2 = pattern2.matcher(origin);
                    while (matcher2.find()) {
                        originLength = matcher2.group();
                    }
                }

                for (Object j : table) {
                    JSONObject jdata = (JSONObject) j;
                    if (jdata.getString("name").equals(i.getFieldName()) &&
                            jdata.getString("type").equals(originType) &&
                            jdata.getIntValue("length") < Integer.parseInt(originLength)) {
                        jdata.put("length", originLength);
                    }
                }
            }
        }

        return table;
    }

    /**
     * @param id   表单id
     * @param associated 关联删除的表名,'#'分隔
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id, String associated) {
        // All '#'-separated names are checked before any table is dropped, so a single missing
        // name stops the call before any drop happens.
        if(associated!=null && !associated.isEmpty()) {
            String[] tables = associated.split("#");
            //检查是否删除的数据表存在
            for(String table : tables)
            {
                int rc = tableMapper.checkTableExists(table);
                if(rc<1) throw new RuntimeException(String.format("%s表不存在", table));
            }
            //删除数据表
            for(String table : tables)
            {
                tableMapper.dropTable(table);
            }
        }
        // The form's current table is cleaned up by tableId: the table master row, the table
        // versions, the fields and the field versions, then the physical table. After that come
        // the form versions and the master row. Only the master delete count is returned.
        Long tableId = tableMapper.selectCurrentTableId(id);
        if (tableId != null) {
            // The name is fetched before the metadata rows are deleted, and it is used by the
            // final dropTable.
            String tableName = tableMapper.selectCurrentTableName(id);
            tableMapper.deleteByPrimaryKey(tableId);
            DesignTableVersion tableVersion = new DesignTableVersion();
            tableVersion.setTableId(tableId);
            tableVersionMapper.delete(tableVersion);
            DesignField field = new DesignField();
            field.setTableId(tableId);
            fieldMapper.delete(field);
            DesignFieldVersion fieldVersion = new DesignFieldVersion();
            fieldVersion.setTableId(tableId);
            fieldVersionMapper.delete(fieldVersion);
            tableMapper.dropTable(tableName);
        }
        DesignFormVersion v = new DesignFormVersion();
        v.setFormId(id);
        formVersionMapper.delete(v);
        return formMapper.deleteByPrimaryKey(id);
    }

    /**
     * With a null versionId the highest version is used. A published version is refused. The
     * result pairs the version's parsed data with the existing table's real columns, or an empty
     * list before the first publish, so the two can be compared.
     */
    @Override
    public JSONObject preview(Long id, Long versionId) {
        DesignFormVersion currentBindVersion;
        if (versionId == null) currentBindVersion = this.getMaxVersion(id);
        else currentBindVersion = this.getFormVersion(versionId);

        if (currentBindVersion.getIsCurrent().equals(1))
            throw new RuntimeException("该版本已发布，无法修改字段");
        JSONObject ret = new JSONObject();
        JSONArray data = JSONArray.parseArray(currentBindVersion.getData());
        List<ActualFieldDTO> fields = new ArrayList<>();
        String currentTableName = tableMapper.selectCurrentTableName(currentBindVersion.getFormId());
        if (currentTableName != null) {
            fields = fieldMapper.getFields(currentTableName);
        }
        ret.put("data", data);
        ret.put("fields", fields);
        return ret;
    }

    /**
     * Overwrites the data string of the selected version in place, with the highest version used
     * when versionId is null. No new version row is created, and the string is stored as given.
     */
    @Override
    public Integer preedit(PreEditDTO preEditDTO) {
        //1.获取表单版本
        DesignFormVersion currentBindVersion;
        if (preEditDTO.getVersionId() == null) currentBindVersion = this.getMaxVersion(preEditDTO.getId());
        else currentBindVersion = this.getFormVersion(preEditDTO.getVersionId());
        //2. 保存信息
        currentBindVersion.setData(preEditDTO.getData());
        //3. 更新版本
        return formVersionMapper.updateByPrimaryKey(currentBindVersion);
    }

    @Override
    public DesignFormVersion getFormVersion(Long id) {
        return formVersionMapper.selectByPrimaryKey(id);
    }

    /**
     * The version is looked up by example; passing isCurrent 1 selects the form's published
     * version.
     */
    @Override
    public DesignFormVersion getFormVersion(Long formId, Integer isCurrent) {
        DesignFormVersion formVersion = new DesignFormVersion();
        formVersion.setFormId(formId);
        formVersion.setIsCurrent(isCurrent);
        return formVersionMapper.selectOne(formVersion);
    }

    /**
     * publish and createFormVersion use this as the default target version.
     */
    @Override
    public DesignFormVersion getMaxVersion(Long formId) {
        return formVersionMapper.selectMaxVersion(formId);
    }

    /**
     * The first publish creates the table; later publishes validate and alter it. The return value
     * is always the id of the bound version, including when no flags were changed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long publish(Long id, Long versionId) {
        Date now = new Date();
        DesignForm form = formMapper.getById(id);
        DesignFormVersion p = new DesignFormVersion();
        p.setFormId(id);
        p.setIsCurrent(1);
        // Null means the form has never been published, which chooses the create path below.
        // publish keeps at most one current version by clearing the old flag when it sets the new
        // one.
        DesignFormVersion currentPublishedVersion = formVersionMapper.selectOne(p);//查询当前发布的表单版本
        DesignFormVersion currentBindVersion;
        // A null versionId publishes the highest version number.
        if (versionId == null) currentBindVersion = formVersionMapper.selectMaxVersion(id);
        else currentBindVersion = formVersionMapper.selectByPrimaryKey(versionId);
        if (currentBindVersion.getIsCurrent().equals(1))
            throw new RuntimeException("该版本已发布");

        if (currentPublishedVersion == null) {
            //构建数据表
            if (StringUtils.isEmpty(currentBindVersion.getData()))
                throw new RuntimeException("构建异常, 表单data结构不存在");
            List<FieldDTO> bindFields;
            try {
                // The stored data is the field list written by buildTableData, parsed here as
                // FieldDTO objects.
                bindFields = JSONArray.parseArray(currentBindVersion.getData(), FieldDTO.class);
            } catch (Exception e) {
                throw new RuntimeException("构建异常, 表单data结构不正确");
            }
            CreateTableDTO table = new CreateTableDTO();
            table.setName(currentBindVersion.getCode());
            table.setDescription(currentBindVersion.getName());
            table.setFields(bindFields);
            try {
                // The version's code becomes the table name and its name becomes the table
                // comment. DDL errors are rewrapped with their message.
                tableMapper.createTable(table);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(String.format("构建异常,%s", e.getMessage()));
            }
            // Metadata is written only if the table exists afterwards; if not, nothing is
            // recorded, the version stays unpublished, and its id is still returned.
            if (tableMapper.checkTableExists(table.getName()) > 0) {
                currentBindVersion.setIsCurrent(1);
                currentBindVersion.setUpdatedTime(now);
                //构建数据表结构发布关联
                formVersionMapper.updateByPrimaryKey(currentBindVersion);
                //发布到数据表主表
                DesignTable t = new DesignTable();
                t.setFormId(form.getId());
                t.setCreatedTime(now);
                t.setStatus(1);
                // The id generated here links the table version and every field row below.
                tableMapper.insertSelective(t);
                //发布到数据表版本表
                DesignTableVersion tv = new DesignTableVersion();
                tv.setTableId(t.getId());
                tv.setFormVersionId(currentBindVersion.getId());
                tv.setName(table.getName());
                tv.setDescription(table.getDescription());
                tv.setCreatedTime(now);
                tv.setIsCurrent(1);
                tv.setStatus(1);
                // The table version number is one above what selectLastVersion reports for this
                // table.
                tv.setVersion(tableVersionMapper.selectLastVersion(tv.getTableId()) + 1);
                tableVersionMapper.insert(tv);
                //发布到字段表
                for (FieldDTO dto : table.getFields()) {
                    DesignField f = new DesignField();
                    f.setTableId(t.getId());
                    f.setCreatedTime(now);
                    f.setStatus(1);
                    fieldMapper.insertSelective(f);
                    //发布到字段版本表
                    DesignFieldVersion fv = new DesignFieldVersion();
                    fv.setTableId(t.getId());
                    fv.setFieldId(f.getId());
                    fv.setName(dto.getName());
                    fv.setDecimals(dto.getDecimals());
                    fv.setDescription(dto.getComment());
                    fv.setType(dto.getType());
                    fv.setFormVersionId(currentBindVersion.getId());
                    fv.setLength(dto.getLength());
                    fv.setNullable(dto.getNullable());
                    fv.setStatus(1);
                    fv.setCreatedTime(now);
                    fv.setDisplay(1);
                    fv.setRecordDataChanged(0);
                    fv.setExportable(0);
                    fv.setEditable(0);
                    fieldVersionMapper.insert(fv);
                }
            }
        } else {
            //已有发布版本时调整现有数据表
            AlterTableDTO alterTableDTO = new AlterTableDTO();
            //当前表单已有的数据表名
            alterTableDTO.setOriginName(currentPublishedVersion.getCode());
            // The id of the table already built for this form; all table and field version rows
            // below attach to it.
            Long tableId = tableMapper.selectCurrentTableId(currentPublishedVersion.getFormId());
            //当前表单需要调整后的data结构
            if (StringUtils.isEmpty(currentBindVersion.getData()))
                throw new RuntimeException("构建异常, 表JSON结构不存在");
            List<FieldDTO> bindFields;

            try {
                bindFields = JSONArray.parseArray(currentBindVersion.getData(), FieldDTO.class);
            } catch (Exception e) {
                throw new RuntimeException("构建异常, 表JSON结构不正确");
            }
            //已有表的所有字段
            List<ActualFieldDTO> fields = fieldMapper.getFields(alterTableDTO.getOriginName());
            //校验字段长度是否只增不减且数据类型不变
            for (FieldDTO i : bindFields) {
                // Only fields whose name matches an existing column are checked. Allowed changes
                // are: same type with length equal or larger, varchar to text, and text to text.
                // Example: varchar(64) to varchar 128 passes; varchar(64) to varchar 32, or
                // int(11) to bigint, throws.
                for (ActualFieldDTO j : fields) {
                    if (!j.getFieldName().equals(i.getName())) continue;

                    String origin = j.getFieldType();
                    Pattern pattern1 = Pattern.compile("^\\w+(?=\\()");//正则表达式的规则 ---获取字符串类型
                    Pattern pattern2 = Pattern.compile("(?<=\\()\\d+");//正则表达式的规则 --获取字符串长度

                    Matcher matcher1 = pattern1.matcher(origin);
                    String originType = null;
                    String originLength = "0";
                    String fixedType = i.getType();
                    Integer fixedLength = i.getLength();

                    while (matcher1.find()) {
                        originType = matcher1.group();
                        Matcher matcher2 = pattern2.matcher(origin);
                        while (matcher2.find()) {
                            originLength = matcher2.group();
                        }
                    }
                    // A column type without parentheses, such as "text", is compared whole with
                    // length 0.
                    if (originType == null) {
                        originType = origin;
                        originLength = "0";
                    }

                    if (!(originType.equals(fixedType) && fixedLength >= Integer.parseInt(originLength)) &&
                            !(originType.equals("varchar") && fixedType.equals("text")) &&
                                !(originType.equals("text") && fixedType.equals("text"))) {
                        throw new RuntimeException(String.format("字段: %s" +
                                " 规则校验不通过，可能原因：字段名称重复，字段长度减小或字段类型改变", j.getFieldName()));
                    }
                }
            }
            //1.1 表名或表描述有变化更新
            int tableChanged = 0;
            // After a successful rename, originName switches to the new name so later field DDL
            // targets the renamed table. Any rename failure is reported as a duplicate table name.
            if (!currentBindVersion.getCode().equals(currentPublishedVersion.getCode())) {
                //如果当前数据表名和已有数据表名不一致更新mysql表名称
                alterTableDTO.setName(currentBindVersion.getCode());
                try {
                    tableMapper.alterTableName(alterTableDTO);
                    alterTableDTO.setOriginName(alterTableDTO.getName());
                    tableChanged += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("存在重复表名");
                }
            }
            // Only the table comment changes here; the table name is unaffected.
            if (!currentBindVersion.getName().equals(currentPublishedVersion.getName())) {
                alterTableDTO.setDescription(currentBindVersion.getName());
                tableMapper.alterTableDescription(alterTableDTO);
                tableChanged += 1;
            }
            // resetTableVersion runs before a new current table version is inserted, and this
            // happens only when the name or description changed.
            if (tableChanged > 0) {
                tableMapper.resetTableVersion(tableId);
                DesignTableVersion version = new DesignTableVersion();
                version.setTableId(tableId);
                version.setFormVersionId(currentBindVersion.getId());
                version.setIsCurrent(1);
                version.setCreatedTime(now);
                version.setStatus(1);
                // Only the changed attributes are filled; an unchanged name or description stays
                // null in this row.
                if (alterTableDTO.getName() != null)
                    version.setName(alterTableDTO.getName());
                if (alterTableDTO.getDescription() != null)
                    version.setDescription(alterTableDTO.getDescription());
                version.setVersion(tableVersionMapper.selectLastVersion(version.getTableId()) + 1);
                tableVersionMapper.insert(version);
            }
            //1.2 字段表调整
            for (FieldDTO i : bindFields) {
                // Each form field alters its existing column when the names match, and is added as
                // a new column otherwise. Columns absent from the form are left untouched.
                int fieldMatched = 0;
                for (ActualFieldDTO j : fields) {
                    if (j.getFieldName().equals(i.getName())) {
                        fieldMatched += 1;
                        //调整字段类型和注释
                        AlterFieldDTO fieldDTO = new AlterFieldDTO();
                        // originName holds the new table name if a rename happened above.
                        fieldDTO.setTableName(alterTableDTO.getOriginName());
                        fieldDTO.setOriginName(j.getFieldName());
                        fieldDTO.setName(i.getName());
                        fieldDTO.setType(i.getType());
                        fieldDTO.setNullable(i.getNullable());
                        fieldDTO.setLength(i.getLength());
                        fieldDTO.setDecimals(i.getDecimals());
                        fieldDTO.setComment(i.getComment());
                        try {
                            tableMapper.alterField(fieldDTO);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(String.format("构建异常,%s", e.getMessage()));
                        }

                        // The field master id is found by the column's existing name within this
                        // table.
                        Long fieldId = fieldMapper.selectCurrentFieldId(tableId, j.getFieldName());
                        //字段版本更新
                        DesignFieldVersion fv = new DesignFieldVersion();
                        fv.setFieldId(fieldId);
                        fv.setTableId(tableId);
                        fv.setName(i.getName());
                        fv.setDecimals(i.getDecimals());
                        fv.setDescription(i.getComment());
                        fv.setType(i.getType());
                        fv.setFormVersionId(currentBindVersion.getId());
                        fv.setLength(i.getLength());
                        fv.setNullable(i.getNullable());
                        fv.setStatus(1);
                        fv.setCreatedTime(now);
                        fv.setDisplay(1);
                        fv.setRecordDataChanged(0);
                        fv.setExportable(0);
                        fv.setEditable(0);
                        // When the field has an earlier version, its display, recordDataChanged,
                        // exportable and editable flags are copied, so settings made through
                        // updateFieldVersion survive a republish. Only fields with no earlier
                        // version get the defaults.
                        Long lastFormVersionId = fieldMapper.getMaxFormVersionId(tableId,i.getName());
                        if(lastFormVersionId !=null)
                        {
                            DesignFieldVersion lastFv = fieldMapper.getLastFieldVersion(tableId,lastFormVersionId,i.getName());
                            if(lastFv !=null)
                            {
                                //带入上一版本字段属性
                                fv.setDisplay(lastFv.getDisplay());
                                fv.setRecordDataChanged(lastFv.getRecordDataChanged());
                                fv.setExportable(lastFv.getExportable());
                                fv.setEditable(lastFv.getEditable());
                            }
                        }
                        fieldVersionMapper.insert(fv);
                    }
                }

                //新增字段
                if (fieldMatched == 0) {
                    // createField takes the target table from the DTO, so the table name must be
                    // set before the call.
                    i.setTableName(alterTableDTO.getOriginName());
                    try {
                        tableMapper.createField(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new RuntimeException(String.format("构建异常,%s", e.getMessage()));
                    }
                    DesignField f = new DesignField();
                    f.setTableId(tableId);
                    f.setCreatedTime(now);
                    f.setStatus(1);
                    fieldMapper.insertSelective(f);
                    DesignFieldVersion fv = new DesignFieldVersion();
                    fv.setFieldId(f.getId());
                    fv.setTableId(tableId);
                    fv.setName(i.getName());
                    fv.setDecimals(i.getDecimals());
                    fv.setDescription(i.getComment());
                    fv.setType(i.getType());
                    fv.setFormVersionId(currentBindVersion.getId());
                    fv.setLength(i.getLength());
                    fv.setNullable(i.getNullable());
                    fv.setStatus(1);
                    fv.setCreatedTime(now);
                    fv.setDisplay(1);
                    fv.setRecordDataChanged(0);
                    fv.setExportable(0);
                    fv.setEditable(0);
                    fieldVersionMapper.insert(fv);

                }
            }
            //到这里完成字段表和字段版本表DDL操作和版本记录

            //表单需要更新版本
            if (tableChanged > 0 || bindFields.size() > 0) {
                //更新当前版本版本为原发布版本
                currentPublishedVersion.setIsCurrent(0);
                // The flags swap whenever the table changed or the data has at least one field.
                // With an empty field list and no table change, the bound version stays
                // unpublished.
                formVersionMapper.updateByPrimaryKeySelective(currentPublishedVersion);
                //更新当前版本为发布版本
                currentBindVersion.setIsCurrent(1);
                formVersionMapper.updateByPrimaryKeySelective(currentBindVersion);
            }
        }

        // Both paths return the bound version's id.
        return currentBindVersion.getId();
    }

    /**
     * Lists the field version rows recorded for the published form version. publish writes these
     * only for fields present in that version's data.
     */
    @Override
    public List<DesignFieldVersion> currentFieldVersions(Long id) {
        Long currentPublishedVersionId = formMapper.getCurrentPublishedVersionId(id);
        if (currentPublishedVersionId == null)
            throw new RuntimeException("当前表单不存在已发布版本");
        DesignFieldVersion version = new DesignFieldVersion();
        version.setFormVersionId(currentPublishedVersionId);
        return fieldVersionMapper.select(version);
    }

    /**
     * This is a selective update, so null properties leave their columns unchanged. Flags set here
     * carry into later publishes through the last-version copy in publish.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer updateFieldVersion(DesignFieldVersion version) {
        return fieldVersionMapper.updateByPrimaryKeySelective(version);
    }

    public static void main(String[] args) {
        String a = "text";
        Pattern pattern1 = Pattern.compile("^\\w+(?=\\()");//正则表达式的规则 ---获取字符串类型
        Matcher matcher1 = pattern1.matcher(a);
        while (matcher1.find()) {
            matcher1.group();
        }
        Pattern pattern = Pattern.compile("(?<=\\()\\S+(?=\\))");
        Matcher matcher = pattern.matcher(a);
        while (matcher.find()) {
            matcher.group();
        }
    }
}
