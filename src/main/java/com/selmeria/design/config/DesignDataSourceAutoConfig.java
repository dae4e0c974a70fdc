/*
 * Active only when design.datasource.enable is "true". It gives the designer its own Hikari pool,
 * a MyBatis SqlSessionFactory and a SqlSessionTemplate, chained by bean name from designDataSource
 * through designSqlSessionFactory to designSqlSessionTemplate. Mappers in
 * com.selmeria.design.mapper are bound to that template, so they run against this pool, not the
 * host's. Pool settings come from DesignDataSourceProperties. A PageHelper interceptor is
 * installed on the factory only when no pagination beans are already registered.
 */
package com.selmeria.design.config;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.PageInterceptor;
import com.selmeria.design.DesignApplication;
import com.selmeria.design.common.utils.DesignContextUtil;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import javax.sql.DataSource;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * The component scan excludes DataSourceAutoConfiguration and DesignApplication so that scanning
 * the package does not pull in the standalone entry class or Boot's default pool.
 */
@Configuration
@EnableConfigurationProperties(DesignDataSourceProperties.class)
@ComponentScan(basePackages = {"com.selmeria.design"},
        excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = { DataSourceAutoConfiguration.class, DesignApplication.class }) )
@MapperScan(value = "com.selmeria.design.mapper", sqlSessionTemplateRef = "designSqlSessionTemplate" )
@ConditionalOnProperty(prefix = "design.datasource", name = "enable", havingValue = "true")
public class DesignDataSourceAutoConfig {
	
    @Autowired
    private DesignDataSourceProperties properties;

    /**
     * 数据库连接池
     * @return 数据源
     */
    @Bean(name = "designDataSource")
    public DataSource dataSource(){
        // Each setting is copied straight from the bound properties. Hikari reads the timeouts and
        // lifetimes in milliseconds.
        HikariConfig dataSource = new HikariConfig();
        dataSource.setDriverClassName(properties.getDriverClassName());
        dataSource.setJdbcUrl(properties.getUrl());
        dataSource.setUsername(properties.getUsername());
        dataSource.setPassword(properties.getPassword());
        dataSource.setConnectionTimeout(properties.getConnectionTimeout());
        dataSource.setMinimumIdle(properties.getMinimumIdle());
        dataSource.setMaximumPoolSize(properties.getMaximumPoolSize());
        dataSource.setAutoCommit(properties.getAutoCommit());
        dataSource.setIdleTimeout(properties.getIdleTimeout());
        dataSource.setMaxLifetime(properties.getMaxLifetime());
        dataSource.setPoolName(properties.getPoolName());
        dataSource.setConnectionTestQuery(properties.getConnectionTestQuery());
        // The pool is built from a finished HikariConfig, so the settings are fixed once the bean
        // exists.
        return new HikariDataSource(dataSource);
    }

    /**
     * 注入SqlSessionFactory
     * @param ds 数据库连接池
     * @return SqlSessionFactory
     * @throws Exception
     */
    @Bean(name = "designSqlSessionFactory")
    public SqlSessionFactory sqlSessionFactory(@Qualifier("designDataSource") DataSource ds) throws Exception {
        // The @Qualifier ties this factory to the designer pool, even when the host defines its
        // own DataSource beans.
        SqlSessionFactoryBean bean = new SqlSessionFactoryBean();
        bean.setDataSource(ds);
        // The wildcard registers type aliases for classes in any domain package under com. The
        // next line loads mapper XML from any mapper folder, at any depth, on every classpath
        // root.
        bean.setTypeAliasesPackage("com.**.domain");
        bean.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:mapper/**/*.xml"));

        /*
         * 如果已有pagehelper，不加载
         */

        if(DesignContextUtil.checkBeans(new Class[]{ PageHelper.class, Page.class, PageInfo.class, PageInterceptor.class },
                new String[]{
                    "com.github.pagehelper.autoconfigure.PageHelperAutoConfiguration",
                    "pagehelper-com.github.pagehelper.autoconfigure.PageHelperProperties",
                    "pageHelper",
                    "PageHelperAutoConfiguration",
                    "PageHelperProperties",
                    "pageInterceptor"
        })) {
            System.out.println("===================== <DESIGN> using local page helper =======================");
        } else {
            System.out.println("===================== <DESIGN> using designer page helper ====================");
            // 加载pagehelper
            Interceptor interceptor = new PageInterceptor();
            Properties p = new Properties();
            // Page numbers are not taken from RowBounds offsets, and RowBounds queries run no
            // count.
            p.setProperty("offsetAsPageNum", "false");
            p.setProperty("rowBoundWithCount", "false");
            // pageSize 0 returns all rows, and page numbers outside the valid range are not
            // corrected.
            p.setProperty("pageSizeZero", "true");
            p.setProperty("reasonable", "false");
            // SQL is paginated in MySQL syntax, and paging parameters may come from mapper method
            // arguments. The params entry maps the count parameter onto countSql.
            p.setProperty("helperDialect", "mysql");
            p.setProperty("supportMethodsArguments", "true");
            p.setProperty("params", "count=countSql");
            interceptor.setProperties(p);
            bean.setPlugins(new Interceptor[]{interceptor});
        }
        // getObject builds the factory with the data source, aliases, mapper files and any plugin
        // set above. A mapping error surfaces here as an Exception.
        return bean.getObject();
    }

    /**
     * 由 SqlSessionFactory 创建 SqlSessionTemplate
     * @param sessionFactory SqlSessionFactory 注入到此
     * @return SqlSessionTemplate
     * @throws Exception
     */
    @Bean(name = "designSqlSessionTemplate")
    public SqlSessionTemplate sqlSessionTemplate(
            @Qualifier("designSqlSessionFactory") SqlSessionFactory sessionFactory) throws Exception {
        // Mappers scanned with sqlSessionTemplateRef use this template.
        return new SqlSessionTemplate(sessionFactory);
    }

}
