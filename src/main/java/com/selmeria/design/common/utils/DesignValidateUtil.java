package com.selmeria.design.common.utils;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

public class DesignValidateUtil {

    /**
     * 检查是否有数据校验失败的字段
     * @param result BindingResult 实体
     * @return 是否存在校验错误
     */
    public static boolean hasErrors(BindingResult result) {
        return result.hasErrors();
    }


    /**
     * 返回所有字段错误
     * @param result BindingResult 实体
     * @return 以 , 为分割的错误字符串：例：name: 该字段不能为空,
     */
    public static String getErrors(BindingResult result) {
        // Every entry ends with a comma, including the last. The result is an empty string when
        // there are no field errors. Global errors are not included.
        StringBuilder errmsg = new StringBuilder();
        for (FieldError err: result.getFieldErrors()) {
            errmsg.append(err.getField()).append(": ").append(err.getDefaultMessage()).append(",");
        }
        return errmsg.toString();
    }

}
