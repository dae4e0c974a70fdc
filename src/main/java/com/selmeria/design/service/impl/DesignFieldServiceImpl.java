/*
 * Registers an empty read-only transactional Spring service for IDesignFieldService; it declares
 * no members.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.service.IDesignFieldService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignFieldServiceImpl implements IDesignFieldService  {
    //字段

}
