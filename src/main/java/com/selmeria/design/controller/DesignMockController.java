/*
 * Serves fixed or echoed responses under /design/mock without any service or storage. The cascade
 * endpoint returns one of two fixed JSON arrays. The demo endpoints echo a name and age back in a
 * map, reading them from a JSON body on POST and DELETE, from query parameters on PUT demo1, and
 * from path segments on PUT demo3.
 */
package com.selmeria.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.selmeria.design.common.R;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模拟接口
 *
 */
@RestController
@RequestMapping("/design/mock")
public class DesignMockController {

    /**
     * 级联
     */
    @GetMapping(value = "/cascade")
    public R<?> pageDatasource(@RequestParam("f")Integer f){
        // With f=1 the reply is one entry named sample holding children 123 and 134; any other
        // integer, such as 2, gets the same entry without children. f is a required parameter, so
        // it cannot be null here.
        if (f.equals(1)){
            return R.ok(JSONObject.parse("[{\"name\": \"sample\",\"children\":  [\"123\",\"134\" ]}]"));
        }
        return R.ok(JSONObject.parse("[{\"name\": \"sample\"}]"));
    }

    /**
     * Static so the request body can be bound to it without an enclosing controller instance.
     */
    static class DemoInfo {
        private String name;
        private String age;
        String getName() {
            return name;
        }
        void setName(String name) {
            this.name = name;
        }
        String getAge() {
            return age;
        }
        void setAge(String age) {
            this.age = age;
        }

    }

    /**
     * demo
     */
    @PostMapping(value = "/demo")
    public R<?> demo(@RequestBody DemoInfo demoInfo){
        // HashMap keeps no key order, so name and age may appear in either order in the response.
        Map<String, Object> ret = new HashMap<>();
        ret.put("name",demoInfo.getName());
        ret.put("age",demoInfo.getAge());
        return R.ok(ret);
    }
    /**
     * demo1
     */
    @PutMapping(value = "/demo1")
    public R<?> demo1(@RequestParam("name")String name, @RequestParam("age")Integer age){
        // age is an Integer here, so a non-numeric age fails in Spring before the method runs,
        // unlike the String age in DemoInfo.
        Map<String, Object> ret = new HashMap<>();
        ret.put("name",name);
        ret.put("age",age);
        return R.ok(ret);
    }
    /**
     * demo2
     */
    @DeleteMapping(value = "/demo2")
    public R<?> demo2(@RequestBody DemoInfo demoInfo){
        Map<String, Object> ret = new HashMap<>();
        ret.put("name",demoInfo.getName());
        ret.put("age",demoInfo.getAge());
        return R.ok(ret);
    }
    /**
     * demo3
     */
    @PutMapping(value = "/demo3/{name}/{age}")
    public R<?> demo3(@PathVariable("name")String name, @PathVariable("age")Integer age){
        Map<String, Object> ret = new HashMap<>();
        ret.put("name",name);
        ret.put("age",age);
        return R.ok(ret);
    }
}
