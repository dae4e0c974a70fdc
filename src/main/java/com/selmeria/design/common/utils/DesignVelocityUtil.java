/*
 * Supplies the pieces needed to generate code for one table. It builds a Velocity context from a
 * generation record and a published table model, lists three fixed template paths, and maps each
 * template to its zip entry name. The context and the file names both read the same
 * DesignTableRecord, so package, module and class names agree between the generated code and its
 * path.
 */
package com.selmeria.design.common.utils;

import com.selmeria.design.domain.DesignFieldVersion;
import com.selmeria.design.domain.DesignTable;
import com.selmeria.design.domain.DesignTableRecord;

import java.util.Arrays;
import java.util.List;

import org.apache.velocity.VelocityContext;

public class DesignVelocityUtil {

    private static final String ENTITY_TEMPLATE = "vm/java/entity.java.vm";

    private static final String MAPPER_TEMPLATE = "vm/java/mapper.java.vm";

    private static final String CONTROLLER_TEMPLATE = "vm/java/controller.java.vm";

    /**
     * 准备模板变量：代码生成记录、已发布表名以及字段
     * @param table 已发布的表模型
     * @param record 代码生成记录
     * @param versions 字段（name 为驼峰名，originName 为列名，type 为 Java 类型）
     * @return 模板上下文
     */
    public static VelocityContext prepareContext(DesignTable table, DesignTableRecord record,
            List<DesignFieldVersion> versions) {
        VelocityContext context = new VelocityContext();
        context.put("packageName", record.getPackageName());
        context.put("moduleName", record.getModuleName());
        context.put("className", record.getClassName());
        context.put("businessName", record.getBusinessName());
        context.put("businessDescription", record.getBusinessDescription());
        context.put("author", record.getAuthor());
        // The table name is taken from the published version, so a table whose getPublishedVersion
        // returns null throws a NullPointerException here.
        context.put("tableName", table.getPublishedVersion().getName());
        context.put("fields", versions);
        return context;
    }

    /**
     * 代码模板列表
     */
    public static List<String> getTemplateList() {
        return Arrays.asList(ENTITY_TEMPLATE, MAPPER_TEMPLATE, CONTROLLER_TEMPLATE);
    }

    /**
     * 模板在 zip 中的文件名，例：main/java/com/selmeria/demo/service/domain/Order.java
     * @param template 模板
     * @param record 代码生成记录
     * @return 文件名
     */
    public static String getFileName(String template, DesignTableRecord record) {
        // Example: packageName com.selmeria.demo and moduleName service give
        // main/java/com/selmeria/demo/service/. Dots in the package become slashes, while the
        // module name is appended unchanged. A null packageName throws at replace.
        String path = "main/java/" + record.getPackageName().replace('.', '/') + "/" + record.getModuleName() + "/";
        String className = record.getClassName();
        if (MAPPER_TEMPLATE.equals(template)) {
            return path + "mapper/I" + className + "Mapper.java";
        }
        if (CONTROLLER_TEMPLATE.equals(template)) {
            return path + "controller/" + className + "Controller.java";
        }
        // Any template other than the mapper and controller paths, including the entity template
        // or an unknown one, falls through to domain/ClassName.java.
        return path + "domain/" + className + ".java";
    }
}
