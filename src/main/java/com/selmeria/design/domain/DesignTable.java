/*
 * Describes one table model stored in design_table: an identity id, the form_id column tying it to
 * a form, and three version views: the version being edited, the published version and the full
 * version list. The accessors store and return references as given, with no checks or copies.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "design_table")
public class DesignTable extends BaseEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Only this field names its column explicitly; formId matches the id of the owning DesignForm.
     */
    @Column(name = "form_id")
    private Long formId;

    /**
     * The current and published versions are held separately, so they can refer to different
     * entries, and either can be null.
     */
    private DesignTableVersion currentVersion;

    private DesignTableVersion publishedVersion;

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getVersions.
     */
    private List<DesignTableVersion> versions;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public DesignTableVersion getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(DesignTableVersion currentVersion) {
        this.currentVersion = currentVersion;
    }

    public List<DesignTableVersion> getVersions() {
        return versions;
    }

    public void setVersions(List<DesignTableVersion> versions) {
        this.versions = versions;
    }

    public DesignTableVersion getPublishedVersion() {
        return publishedVersion;
    }

    public void setPublishedVersion(DesignTableVersion publishedVersion) {
        this.publishedVersion = publishedVersion;
    }
}
