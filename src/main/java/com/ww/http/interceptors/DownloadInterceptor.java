/*
 * Replaces each response's body with a ResponseProgressBody over the original one, so the listener
 * is told of progress while the caller reads it.
 */
package com.ww.http.interceptors;

import com.ww.http.body.ResponseProgressBody;
import com.ww.http.interfaces.DownloadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that wraps each response body so reading it reports download progress.
 */
public class DownloadInterceptor implements Interceptor {
    private final DownloadProgressListener listener;

    public DownloadInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Status and headers are kept and only the body is swapped, so nothing is reported until
        // someone reads the body.
        return response.newBuilder().body(new ResponseProgressBody(response.body(), listener)).build();
    }
}
