/*
 * Callback for upload progress: bytes written so far, the body's length, and whether the two are
 * equal.
 */
package com.ww.http.interfaces;

public interface UploadProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
