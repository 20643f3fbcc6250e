/*
 * Checked Throwable carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

/**
 * 自定义异常，上传的文件过大.
 *
 */
public class FileTooMaxException extends Throwable {

    public FileTooMaxException(String message) {
        super(message);
    }
}
