/*
 * Active only when design.datasource.enable is "false". It scans the designer's components and
 * mappers without naming a session template, so they use the host application's MyBatis setup. If
 * the property is absent, neither this nor DesignDataSourceAutoConfig is loaded.
 */
package com.selmeria.design.config;

import com.selmeria.design.DesignApplication;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;

import tk.mybatis.spring.annotation.MapperScan;

@Configuration
@ComponentScan(basePackages = {"com.selmeria.design"}, excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = { DesignApplication.class }))
@MapperScan(value = "com.selmeria.design.mapper")
@ConditionalOnProperty(prefix = "design.datasource", name = "enable", havingValue = "false")
public class DesignDataSourceAutoConfigSimple {



}
