/*
 * Renders FreeMarker templates into strings, reading them from a templates directory whose
 * location depends on the operating system. freemarkerStr asks getTemplatePath for that directory
 * on each call, builds a file loader over it, and fills the named template with the supplied map.
 */
package com.selmeria.design.common.utils;

import cn.hutool.core.util.URLUtil;

import freemarker.cache.FileTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.ClassUtils;

public class DesignBaseUtil {

    public static String getTemplatePath() {
        String name = System.getProperty("os.name");
        String path;
        // The check is case-sensitive on os.name. On Linux the directory sits under the working
        // directory, e.g. user.dir /opt/app gives /opt/app/templates.
        if (name.contains("Linux")) {
            path = System.getProperty("user.dir") + File.separator + "templates";
        } else {
            /*
             * 非Linux：使用classpath根路径
             */
            path = URLUtil.getDecodedPath(Objects.requireNonNull(
                            Objects.requireNonNull(ClassUtils.getDefaultClassLoader()).getResource("")))
                    + "templates";
        }
        return path;
    }

    /**
     * A new configuration and loader are built on every call, so nothing is cached between calls.
     * Any failure, including a missing template, is thrown as a RuntimeException.
     */
    public static String freemarkerStr(String tempName, Map<String, Object> param) {
        StringWriter stringWriter = null;
        try {

            Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
            cfg.setTemplateLoader(new FileTemplateLoader(new File(getTemplatePath())));

            // tempName is resolved relative to the template directory, e.g. "page.ftl" reads
            // templates/page.ftl.
            Template template = cfg.getTemplate(tempName);

            stringWriter = new StringWriter();
            template.process(param, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (stringWriter != null) {
                try {
                    stringWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
