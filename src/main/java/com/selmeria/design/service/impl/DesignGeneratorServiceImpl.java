/*
 * Builds downloadable code as bytes from stored designs. It produces one Vue page's saved HTML, a
 * Vue project zip, or a zip of source files rendered with Velocity from a published table, its
 * table record and a form's fields. The project zip is a template zip copied entry by entry,
 * followed by one view file per page of the project and a router file built from those same pages.
 * generateVueCode and generateVueProject return a map holding the bytes under "data" and a
 * download name under "filename", while downloadCode returns the bytes alone. Each zip is closed
 * before its buffer is read, so the finished archive is in the bytes returned.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.common.utils.DesignBaseUtil;
import com.selmeria.design.common.utils.DesignStringUtil;
import com.selmeria.design.common.utils.DesignVelocityInitializer;
import com.selmeria.design.common.utils.DesignVelocityUtil;
import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.domain.DesignPage;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableRecord;
import com.selmeria.design.mapper.IDesignFieldMapper;
import com.selmeria.design.mapper.IDesignPageMapper;
import com.selmeria.design.mapper.IDesignTableMapper;
import com.selmeria.design.mapper.IDesignTableRecordMapper;
import com.selmeria.design.service.IDesignGeneratorService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * IDesignGeneratorService实现类
 *
 */
@Service
@Transactional(readOnly = true)
public class DesignGeneratorServiceImpl implements IDesignGeneratorService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DesignGeneratorServiceImpl.class);

    /**
     * Joins the template directory and the zip name into a path on the local file system, so the
     * platform's separator is used.
     */
    private static final String FILE_SEPARATOR = File.separator;

    /**
     * Serves twice: as the name of the template zip read from the template directory, and as the
     * download name of the finished project.
     */
    private static final String ZIP_NAME = "ideal-design-ui.zip";

    /**
     * Name of a single page download, and the last part of each page's entry path inside the
     * project zip.
     */
    private static final String FILE_NAME = "index.vue";

    @Autowired
    private IDesignPageMapper pageMapper;

    @Autowired
    private IDesignTableMapper tableMapper;

    @Autowired
    private IDesignTableRecordMapper recordMapper;

    @Autowired
    private IDesignFieldMapper fieldMapper;

    /**
     * The page is written into the stream before the map is built, so "data" holds the page's HTML
     * as UTF-8 bytes.
     */
    @Override
    public Map<String, Object> generateVueCode(Long pageId) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        initVuePage(pageId, outputStream);
        return new HashMap<String, Object>() {{
            put("data", outputStream.toByteArray());
            put("filename", FILE_NAME);
        }};
    }

    /**
     * Loads the page by id and writes its stored HTML as UTF-8 into the caller's stream; the
     * StringWriter only carries that string.
     */
    private void initVuePage(Long pageId, ByteArrayOutputStream outputStream) {
        DesignPage page = pageMapper.selectByPrimaryKey(pageId);
        StringWriter writer = new StringWriter();
        writer.write(page.getHtml());
        try {
            IOUtils.write(writer.toString(), outputStream, "UTF-8");
            IOUtils.closeQuietly(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, Object> generateVueProject(Long projectId) throws IOException {
        // Absolute path of the template zip, made of the template directory and ZIP_NAME.
        String fileName  = DesignBaseUtil.getTemplatePath() + FILE_SEPARATOR + ZIP_NAME;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Returns a still-open stream that already holds every template entry, so the generated
        // pages and router are added after them.
        ZipOutputStream zip = initVueZip(outputStream, fileName);
        putVueProject(projectId, zip);
        // Closing finishes the archive, which must happen before toByteArray so that the bytes
        // form a complete zip.
        IOUtils.closeQuietly(zip);
        return new HashMap<String, Object>() {{
            put("data", outputStream.toByteArray());
            put("filename", ZIP_NAME);
        }};
    }

    /**
     * Copies each entry of the template zip under its own name into a new zip over the caller's
     * buffer, closes the source file and leaves the new stream open for more entries.
     */
    private ZipOutputStream initVueZip(ByteArrayOutputStream outputStream, String fileName) throws IOException {
        ZipFile zipFile = new ZipFile(fileName);
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry e = entries.nextElement();
            // Only the name is carried over, so the output stream works out the size and checksum
            // of the data it writes itself. Directory entries get a name and no data.
            zipOutputStream.putNextEntry(new ZipEntry(e.getName()));
            if (!e.isDirectory()) {
                copy(zipFile.getInputStream(e), zipOutputStream);
            }
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
        zipFile.close();
        return zipOutputStream;
    }

    private void copy(InputStream input, OutputStream output) throws IOException {
        // 1024 << 1 gives a 2048-byte buffer.
        byte[] BUFFER  = new byte[1024 << 1];
        int bytesRead;
        // read on a non-empty buffer returns at least one byte or -1 at end of stream, so the loop
        // ends only when the entry is fully copied.
        while ((bytesRead = input.read(BUFFER)) > 0) {
            output.write(BUFFER, 0, bytesRead);
        }
    }

    /**
     * Selects the pages that match a query with only the project id set, writes each page's HTML
     * as a view file, then writes the router built from the same list. An IOException on one page
     * is printed and the loop goes on to the next page.
     */
    private void putVueProject(Long projectId, ZipOutputStream zip) {
        String rootPath = "src/views/";
        DesignPage q = new DesignPage();
        q.setProjectId(projectId);
        List<DesignPage> pages = pageMapper.select(q);
        for (DesignPage page : pages) {
            StringWriter sw = new StringWriter();
            sw.write(page.getHtml());
            try {
                // For example, a page with path "home" becomes the entry
                // "src/views/home/index.vue".
                String fileName = rootPath + page.getPath() + "/" + FILE_NAME;
                zip.putNextEntry(new ZipEntry(fileName));
                IOUtils.write(sw.toString(), zip, "UTF-8");
                IOUtils.closeQuietly(sw);
                zip.flush();
                zip.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The same pages list feeds the router, so every route points at a view written above.
        String routeStr = putRouter(pages);
        StringWriter routeWriter = new StringWriter();
        routeWriter.write(routeStr);
        String routeFileName = "src/router/index.js";
        try {
            zip.putNextEntry(new ZipEntry(routeFileName));
            IOUtils.write(routeWriter.toString(), zip, "UTF-8");
            IOUtils.closeQuietly(routeWriter);
            zip.flush();
            zip.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 设置路由
    private String putRouter(List<DesignPage> pages) {
        // Fills two lists for the route template. routes gets path, name and a component for each
        // page, plus a redirect entry for an index page; importList gets one entry per page. For
        // pages "home" (index) and "about", routes is home, then "" redirecting to home, then
        // about, and importList is home, then about.
        List<Map<String, Object>> routes = new ArrayList<>();
        List<Map<String, Object>> importList = new ArrayList<>();
        for (DesignPage page : pages) {
            Map<String, Object> o = new HashMap<>();
            o.put("path", page.getPath());
            o.put("name", page.getName());
            o.put("component", page.getPath());
            routes.add(o);

            Map<String, Object> i = new HashMap<>();
            i.put("path", page.getPath());
            // The import name is the page path, not the page name, so it matches the component
            // value placed in routes.
            i.put("name", page.getPath());
            importList.add(i);

            // An index page adds a second route with an empty path that redirects to it. Every
            // page flagged 1 adds such a route; a page never flagged (null) adds none.
            if (Integer.valueOf(1).equals(page.getIsIndex())) {
                Map<String, Object> index = new HashMap<>();
                index.put("path", "");
                index.put("component", page.getPath());
                index.put("redirect", page.getPath());
                routes.add(index);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("routes", routes);
        data.put("importList", importList);
        // Renders both lists through the FreeMarker template to produce the router file's text.
        return DesignBaseUtil.freemarkerStr("ideal-design-route.ftl", data);
    }

    /**
     * The zip is closed before the bytes are taken, so the returned array is a complete archive.
     */
    @Override
    public byte[] downloadCode(Long tableId, Long formId) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(outputStream);
        generatorCode(tableId, formId, zip);
        IOUtils.closeQuietly(zip);
        return outputStream.toByteArray();
    }

    /**
     * Loads the published table, the table's record and the form's fields, with field types mapped
     * to Java types. It then renders every template from a single shared context into its own zip
     * entry, whose name comes from the template and the record.
     */
    private void generatorCode(Long tableId, Long formId, ZipOutputStream zip) {
        DesignTable table = tableMapper.getPublishedTable(tableId);
        DesignTableRecord record = recordMapper.getDesignTableRecord(tableId);
        List<DesignFieldVersion> versions = buildFieldData(fieldMapper.listDesignField(formId));
        // Velocity has to be set up before getTemplate can resolve any template name.
        DesignVelocityInitializer.initVelocity();
        VelocityContext context = DesignVelocityUtil.prepareContext(table, record, versions);
        List<String> templates = DesignVelocityUtil.getTemplateList();
        for (String template : templates) {
            StringWriter sw = new StringWriter();
            Template tpl = Velocity.getTemplate(template, "UTF-8");
            tpl.merge(context, sw);
            try {
                zip.putNextEntry(new ZipEntry(DesignVelocityUtil.getFileName(template, record)));
                IOUtils.write(sw.toString(), zip, "UTF-8");
                IOUtils.closeQuietly(sw);
                zip.flush();
                zip.closeEntry();
            } catch (IOException e) {
                // A failed entry is logged with the published table's name, and the loop continues
                // with the next template.
                LOGGER.error("渲染模板失败，表名：" + table.getPublishedVersion().getName(), e);
            }
        }
    }

    /**
     * Changes each field in place and returns the same list. The column name is kept in
     * originName, name becomes camel case, and the database type is replaced by a Java type name.
     */
    private List<DesignFieldVersion> buildFieldData(List<DesignFieldVersion> versions) {
        for (DesignFieldVersion v : versions) {
            // 驼峰命名
            v.setOriginName(v.getName());
            v.setName(DesignStringUtil.camelize(v.getName()));

            String type = v.getType();
            // The match is by prefix and case-sensitive. For example "varchar(64)" becomes String,
            // "bigint(20)" becomes Long, "tinyint(1)" becomes Integer and "timestamp" becomes
            // Date. "bigint" does not start with "int", so it reaches its own branch. Each field
            // must have a non-null type.
            if (type.startsWith("datetime") || type.startsWith("date") || type.startsWith("year") ||
                    type.startsWith("timestamp") || type.startsWith("time")) {
                type = "Date";
            } else if (type.startsWith("varchar") || type.startsWith("char") || type.startsWith("text")) {
                type = "String";
            } else if (type.startsWith("int") || type.startsWith("integer") || type.startsWith("smallint") ||
                    type.startsWith("mediumint") || type.startsWith("tinyint")) {
                type = "Integer";
            } else if (type.startsWith("bigint")) {
                type = "Long";
            } else if (type.startsWith("float")) {
                type = "Float";
            } else if (type.startsWith("double")) {
                type = "Double";
            } else if (type.startsWith("decimal")) {
                type = "BigDecimal";
            } else {
                // Any type that matches no prefix, such as "bit(1)", falls back to String.
                type = "String";
            }
            v.setType(type);
        }
        return versions;
    }

}
