/*
 * Callback for download progress: bytes read so far, the content length (-1 when unknown), and
 * whether the stream has ended.
 */
package com.ww.http.interfaces;

public interface DownloadProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
