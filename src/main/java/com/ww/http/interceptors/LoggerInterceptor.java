/*
 * Writes the request line, headers and any form body to the given Logger, then goes on down the
 * chain. When the response comes back it logs the status, the elapsed time and a copy of the body,
 * and returns the response unchanged.
 */
package com.ww.http.interceptors;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, headers, form fields) and its response (status, time, body up to 1 MB).
 */
public class LoggerInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public LoggerInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        logger.log(request.headers().toString());
        // Only form bodies are logged. Writing one into a Buffer copies its encoded fields, and
        // the same body is still sent afterwards.
        if (request.body() instanceof FormBody) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Timed around proceed, so it covers everything further down the chain, including the
        // network round trip.
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        // peekBody copies up to MAX_BODY bytes and leaves the real body unread for the caller; a
        // longer body is logged cut short.
        logger.log(response.peekBody(MAX_BODY).string());
        return response;
    }
}
