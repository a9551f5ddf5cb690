package com.ww.http.exception;

/**
 * A request that got no usable response: the HTTP status, or 102 (no/unsuccessful response) and
 * 103 (socket timeout) as set by OkHttpRequest.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(int code) {
        super("network error " + code);
    }
}
