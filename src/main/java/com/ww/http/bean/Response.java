package com.ww.http.bean;

import okhttp3.Headers;

/**
 * Pairs a converted body with the raw OkHttp response. Status, message and headers are always read
 * from the raw response, never cached here.
 */
public class Response<T> {
    private final T body;
    private final okhttp3.Response response;

    public Response(T body, okhttp3.Response response) {
        this.body = body;
        this.response = response;
    }

    /** The raw response from the http client. */
    public okhttp3.Response original() {
        return response;
    }

    /** HTTP status code. */
    public int code() {
        return response.code();
    }

    /** HTTP status message. */
    public String message() {
        return response.message();
    }

    /** HTTP headers. */
    public Headers headers() {
        return response.headers();
    }

    /** Returns true if {@link #code()} is in the range [200..300). */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** The deserialized response body of a {@linkplain #isSuccessful() successful} response. */
    public T body() {
        return body;
    }

    /** Create a synthetic successful response with {@code body} as the deserialized body. */
    public static <Body> Response<Body> success(Body body, okhttp3.Response response) {
        // Only successful responses may carry a body here. A null or non-2xx response fails at
        // once instead of producing a success wrapper.
        if (response == null) throw new NullPointerException("response == null");
        if (!response.isSuccessful()) {
            throw new IllegalArgumentException("response must be successful response");
        }
        return new Response<>(body, response);
    }
}
