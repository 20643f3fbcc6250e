/*
 * Checked Throwable carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

/**
 *  网络异常
 */

public class NetworkErrorException extends Throwable {
    public NetworkErrorException(String message) {
        super(message);
    }
}
