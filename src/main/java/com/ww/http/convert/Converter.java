package com.ww.http.convert;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Turns a successful response body into the value OkHttpRequest.adapt emits.
 */
public interface Converter<T> {
    T convert(ResponseBody body) throws IOException;
}
