/*
 * Manages dictionary items through a mapper and refuses to create or update an item whose dictId
 * finds no dictionary. Reads run in the class-wide read-only transaction, and writes run in
 * writable ones that roll back on any exception.
 */
package com.selmeria.design.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.selmeria.design.domain.DesignDictItem;
import com.selmeria.design.mapper.IDesignDictItemMapper;
import com.selmeria.design.mapper.IDesignDictMapper;
import com.selmeria.design.service.IDesignDictItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class DesignDictItemServiceImpl implements IDesignDictItemService {

    @Autowired
    private IDesignDictItemMapper itemMapper;
    @Autowired
    private IDesignDictMapper dictMapper;

    @Override
    public DesignDictItem get(Long id) {
        return itemMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<DesignDictItem> list(DesignDictItem item) {
        // startPage must come right before the select so PageHelper limits that query and PageInfo
        // can report totals.
        PageHelper.startPage(item.getPageIndex(), item.getPageSize());
        List<DesignDictItem> items = itemMapper.select(item);
        return new PageInfo<>(items);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer create(DesignDictItem item) {
        if (checkDictAbsent(item.getDictId())) {
            throw new RuntimeException("字典不存在");
        }
        item.setCreatedTime(new Date());
        // New items start with status 1, and the insert count from the mapper is returned.
        item.setStatus(1);
        return itemMapper.insert(item);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer update(DesignDictItem item) {
        // This check runs on every update, so an update must carry a dictId whose lookup finds a
        // dictionary.
        if (checkDictAbsent(item.getDictId())) {
            throw new RuntimeException("字典不存在");
        }
        item.setUpdatedTime(new Date());
        return itemMapper.updateByPrimaryKeySelective(item);
    }

    private boolean checkDictAbsent(Long dictId) {
        return dictMapper.selectByPrimaryKey(dictId) == null;
    }


    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public Integer delete(Long id) {
        return itemMapper.deleteByPrimaryKey(id);
    }
}
