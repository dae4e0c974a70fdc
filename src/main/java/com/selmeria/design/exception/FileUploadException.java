/*
 * Unchecked exception carrying only a message, which the file service's upload throws for a
 * missing or empty file.
 */
package com.selmeria.design.exception;

/**
 * 文件上传异常
 */
public class FileUploadException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FileUploadException(String message) {
        super(message);
    }
}
