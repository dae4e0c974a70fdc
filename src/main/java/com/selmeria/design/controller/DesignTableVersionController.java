package com.selmeria.design.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设计数据库表版本-控制器层
 */
@RestController
@RequestMapping("/design/table/version")
public class DesignTableVersionController {

}
