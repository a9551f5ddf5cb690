package com.ww.http.exception;

/**
 * The response text could not be parsed.
 */
public class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
