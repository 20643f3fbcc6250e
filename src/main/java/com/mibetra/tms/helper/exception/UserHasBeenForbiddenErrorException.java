/*
 * Checked Exception carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

public class UserHasBeenForbiddenErrorException extends Exception {
    public UserHasBeenForbiddenErrorException(String message) {
        super(message);
    }
}
