/*
 * Checked Exception carrying only a message; callers must catch or declare it.
 */
package com.mibetra.tms.helper.exception;

public class TokenErrorException extends Exception {

    public TokenErrorException(String message) {
        super(message);
    }
}
