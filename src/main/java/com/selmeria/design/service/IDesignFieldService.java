package com.selmeria.design.service;

/**
 * 表单字段表 业务接口
 */
public interface IDesignFieldService {

}
