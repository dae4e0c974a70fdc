/*
 * Turns controller exceptions into R failure responses, with a fixed message for duplicate keys
 * and the exception message otherwise.
 */
package com.selmeria.design.config;

import com.selmeria.design.common.R;
import com.selmeria.design.exception.FileUploadException;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class DesignGlobalExceptionHandler {
    /**
     * 字段重复时返回提示信息.
     * @param e DuplicateKeyException
     * @return 重复的字段
     */
    @ExceptionHandler(DuplicateKeyException.class)
    public R<?> duplicateKeyException(DuplicateKeyException e) {
        // Spring picks the most specific matching handler, so duplicate-key errors come here
        // rather than to the general handler.
        e.printStackTrace();
        return R.fail("存在重复的字段值");
    }

    /**
     * 默认异常处理，打印异常堆栈并返回信息
     * @param e Exception
     * @return 异常信息
     */
    @ExceptionHandler(Exception.class)
    public R<?> defaultErrorHandler(Exception e) {
        e.printStackTrace();
        return R.fail(e.getMessage());
    }

    @ExceptionHandler(FileUploadException.class)
    public R<?> fileUploadException(FileUploadException e) {
        // FileUploadException must be unchecked, since it is rethrown without a throws clause.
        // Rethrowing sends it out of the advice instead of turning it into an R response.
        throw e;
    }

}
