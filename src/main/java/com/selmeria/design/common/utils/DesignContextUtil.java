/*
 * Keeps the Spring ApplicationContext in a static field so that plain static calls can look up
 * beans and check which beans exist. Spring fills the field when it creates this configuration
 * bean. Every static method dereferences it, so any call made before then throws
 * NullPointerException. DataSourceChecker and DesignDataSourceAutoConfig use checkBeans to detect
 * which data sources and pagination helpers are already present.
 */
package com.selmeria.design.common.utils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DesignContextUtil implements ApplicationContextAware {

    /**
     * Shared by all callers and written only by setApplicationContext; it is null until Spring has
     * created this bean.
     */
    private static ApplicationContext applicationContext = null;


    /**
     * 启动时获取ApplicationContext
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        DesignContextUtil.applicationContext = applicationContext;
    }

    public static Object getBean(String name) throws BeansException {
        return applicationContext.getBean(name);
    }

    public static Object getBean(Class<?> clazz) {
        return applicationContext.getBean(clazz);
    }

    public static String[] getBeans() {
        return applicationContext.getBeanDefinitionNames();
    }

    /**
     * 已有Bean中包含哪些配置项
     * @param classes class名称
     * @param beanNames bean名称
     * @return 是否存在任一已有Bean
     */
    public static boolean checkBeans(Class<?>[] classes, String[] beanNames) {
        // Each class or name whose lookup succeeds adds one, and any lookup exception is
        // swallowed. A class that matches several beans also throws and is not counted. Example:
        // one DataSource bean and no named beans give 1, so the result is true; empty arrays give
        // false.
        int res = 0;
        for (Class<?> cls: classes) {
            try {
                applicationContext.getBean(cls);
                res = res + 1;
            } catch (Exception ignored) {}
        }
        for (String i: beanNames) {
            try {
                applicationContext.getBean(i);
                res = res + 1;
            } catch (Exception ignored) {}
        }
        return res > 0;
    }

    /**
     * 检查数据源是否齐全
     * @param dataSource 数据源的类
     * @param sessionFactory SessionFactory的类
     * @param sessionTemplate SessionTemplate的类
     * @return 各类数据配置的bean名称
     */
    public static Map<String, String[]> checkDataSource(Class<?> dataSource, Class<?> sessionFactory,
            Class<?> sessionTemplate) {
        // Unlike checkBeans, this reports every matching bean name for each type, with an empty
        // array where none exist.
        Map<String, String[]> counts = new HashMap<>();
        counts.put("DataSource", applicationContext.getBeanNamesForType(dataSource));
        counts.put("SqlSessionFactory", applicationContext.getBeanNamesForType(sessionFactory));
        counts.put("SqlSessionTemplate", applicationContext.getBeanNamesForType(sessionTemplate));
        return counts;
    }
}
