/*
 * Holds one form row of the design_form table: an identity id, the list of its DesignFormVersion
 * entries and the version marked current. The accessors store and return the given objects
 * directly, without checks or copies, so a list passed to setVersions stays shared with the
 * caller.
 */
package com.selmeria.design.domain;

import com.selmeria.design.common.entity.BaseEntity;

import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The id stays null until insert, when the database assigns it under GenerationType.IDENTITY.
 */
@Table(name = "design_form")
public class DesignForm extends BaseEntity {

    /**
     * 主键
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * 表单版本
     */
    private List<DesignFormVersion> versions;

    /**
     * 当前版本
     */
    private DesignFormVersion currentVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<DesignFormVersion> getVersions() {
        return versions;
    }

    public void setVersions(List<DesignFormVersion> versions) {
        this.versions = versions;
    }

    public DesignFormVersion getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(DesignFormVersion currentVersion) {
        this.currentVersion = currentVersion;
    }
}
