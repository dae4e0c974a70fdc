package com.selmeria.design.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 字段管理
 *
 */
@RestController
@RequestMapping("/design/field")
public class DesignFieldController {

}
