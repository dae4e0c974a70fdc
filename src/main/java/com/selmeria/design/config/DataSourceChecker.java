/*
 * Checks at startup that the context holds some data source and fails startup if it finds none. It
 * then reports whether the designer's own pool or the host application's pool is in use. The check
 * runs from afterPropertiesSet and goes through DesignContextUtil's static context. It relies on
 * @DependsOn to make sure that context is set first.
 */
package com.selmeria.design.config;

import com.selmeria.design.common.utils.DesignContextUtil;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * Created after designContextUtil, whose static context the check reads.
 */
@Component
@DependsOn("designContextUtil")
public class DataSourceChecker implements InitializingBean {

    @Autowired
    ApplicationContext applicationContext;

    @Override
    public void afterPropertiesSet() {
        this.checkDataSource();
    }

    /*
     *  检查是否有数据源，并显示
     */
    private void checkDataSource() {
        // Passes when any one of the three types or eight names resolves to a bean. Otherwise the
        // RuntimeException thrown from afterPropertiesSet aborts creation of this bean and so the
        // application startup.
        if(!DesignContextUtil.checkBeans(
                        new Class[]{
                                DataSource.class,
                                HikariDataSource.class,
                                DataSourceAutoConfiguration.class },
                        new String[] {
                               "com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceAutoConfigure",
                               "com.zaxxer.hikari.HikariDataSource",
                               "dataSource",
                               "designDataSource",
                               "druidDataSourceAutoConfigure",
                               "hikariDataSource",
                               "com.alibaba.druid.pool.DruidDataSource",
                               "druidDataSource"
                   })) {
            System.out.println("==================== <DESIGN> No datasource detected ===================");
            throw new RuntimeException("请检查数据源配置");
        } else {
            try {
                // designDataSource exists only when DesignDataSourceAutoConfig is active. If the
                // lookup fails, the host's data source is in use and the message is printed from
                // the catch.
                applicationContext.getBean("designDataSource");
                System.out.println("====================== <DESIGN> using designer datasource ====================");
            } catch (Exception ignored) {
                System.out.println("================ <DESIGN> using local datasource & page helper ===============");
            }
        }
    }
}
