/*
 * Spring Boot entry point for running the designer on its own; its configuration applies only when
 * design.standalone.enable is "true".
 */
package com.selmeria.design;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

@SpringBootApplication
@ConditionalOnProperty(prefix = "design.standalone", name = "enable", havingValue = "true")
public class DesignApplication {

	public static void main(String[] args) {
		SpringApplication.run(DesignApplication.class, args);
	}
}
