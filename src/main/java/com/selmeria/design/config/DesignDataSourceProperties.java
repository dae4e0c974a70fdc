/*
 * Holds settings that Spring Boot binds from properties under design.datasource, such as
 * design.datasource.url or design.datasource.maximum-pool-size, for a separate Hikari connection
 * pool. Binding goes through the setters, so each field keeps the initial value shown here unless
 * a property overrides it. The enable flag starts as false.
 */
package com.selmeria.design.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 设计器自有数据源配置（design.datasource.*），连接池参数缺省取 Hikari 的默认值
 */
@ConfigurationProperties(prefix = "design.datasource")
public class DesignDataSourceProperties {

    /**
     * 是否启用设计器自有数据源
     */
    private boolean enable;

    /**
     * Defaults to the MySQL Connector/J driver class and needs overriding when url names a
     * different database.
     */
    private String driverClassName = "com.mysql.cj.jdbc.Driver";

    private String url;

    private String username;

    private String password;

    /**
     * Milliseconds: 30000 is 30 seconds to wait for a connection from the pool.
     */
    private long connectionTimeout = 30000;

    /**
     * Five idle connections are kept ready, below the pool ceiling of 10 set next.
     */
    private int minimumIdle = 5;

    private int maximumPoolSize = 10;

    private boolean autoCommit = true;

    /**
     * 600000 ms is 10 minutes before an idle connection above the minimum may be retired.
     */
    private long idleTimeout = 600000;

    /**
     * 1800000 ms is 30 minutes, the longest a pooled connection lives.
     */
    private long maxLifetime = 1800000;

    private String poolName = "DesignHikariPool";

    /**
     * Statement run to check that a connection is alive. SELECT 1 has to be valid for whatever
     * database url points at.
     */
    private String connectionTestQuery = "SELECT 1";

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getMinimumIdle() {
        return minimumIdle;
    }

    public void setMinimumIdle(int minimumIdle) {
        this.minimumIdle = minimumIdle;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public void setMaximumPoolSize(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
    }

    public boolean getAutoCommit() {
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public long getIdleTimeout() {
        return idleTimeout;
    }

    public void setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public long getMaxLifetime() {
        return maxLifetime;
    }

    public void setMaxLifetime(long maxLifetime) {
        this.maxLifetime = maxLifetime;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getConnectionTestQuery() {
        return connectionTestQuery;
    }

    public void setConnectionTestQuery(String connectionTestQuery) {
        this.connectionTestQuery = connectionTestQuery;
    }
}
