/*
 * Checked Throwable carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

/**
 * 自定义异常，当文件上传异常时抛出
 *
 */
public class UploadFileException extends Throwable {

    public UploadFileException(String message) {
        super(message);
    }
}
