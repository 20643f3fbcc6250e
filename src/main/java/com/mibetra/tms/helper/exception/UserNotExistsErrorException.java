/*
 * Checked Exception carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

public class UserNotExistsErrorException extends Exception {
    public UserNotExistsErrorException(String message) {
        super(message);
    }
}
