/*
 * Maps a design_table_record row holding the settings used to generate code for one table model
 * (tableId). These are the package, module, class and business names, a description and an author.
 * DesignVelocityUtil copies each of them into the template context. It also builds output paths
 * from packageName, moduleName and className, so those three shape every generated file name.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 数据库表代码生成记录，对应 design_table_record 表
 */
@Table(name = "design_table_record")
public class DesignTableRecord extends BaseEntity {

    /**
     * The key is assigned by the identity column on insert and stays null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 表模型ID
     */
    private Long tableId;

    /**
     * 包名
     */
    private String packageName;

    /**
     * 模块名
     */
    private String moduleName;

    /**
     * 类名
     */
    private String className;

    /**
     * 业务名
     */
    private String businessName;

    /**
     * 业务描述
     */
    private String businessDescription;

    /**
     * 作者
     */
    private String author;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    /**
     * Dotted package such as com.selmeria.demo, whose dots become slashes in generated paths. A
     * null value makes getFileName throw.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * moduleName is inserted as one path segment after the package, and any dots in it are not
     * turned into slashes.
     */
    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * className is used verbatim: Order gives domain/Order.java, mapper/IOrderMapper.java and
     * controller/OrderController.java.
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
