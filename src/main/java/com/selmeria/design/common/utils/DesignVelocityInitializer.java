/*
 * Configures the global Velocity singleton so that template names resolve against the classpath
 * and are read as UTF-8.
 */
package com.selmeria.design.common.utils;

import java.util.Properties;

import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

public class DesignVelocityInitializer {

    /**
     * 初始化 Velocity：从 classpath 读取模板，模板编码为 UTF-8
     */
    public static void initVelocity() {
        Properties p = new Properties();
        p.setProperty(RuntimeConstants.RESOURCE_LOADERS, "class");
        // Registers the classpath loader under the loader name "class" declared on the line above,
        // and the two names have to match.
        p.setProperty("resource.loader.class.class", ClasspathResourceLoader.class.getName());
        p.setProperty(RuntimeConstants.INPUT_ENCODING, "UTF-8");
        Velocity.init(p);
    }
}
