/*
 * A ResponseBody wrapper: type and length pass through. source builds, on first use, a counting
 * ForwardingSource over the wrapped body's source. Each read then posts a Progress message
 * carrying the running total to a DownloadProgressHandler built from the listener.
 */
package com.ww.http.body;

import com.ww.http.bean.Progress;
import com.ww.http.interfaces.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reads the wrapped body unchanged and posts the bytes read so far to the listener on the main thread.
 */
public class ResponseProgressBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final DownloadProgressHandler handler;
    /**
     * Built once and reused, so repeated source() calls share one counter and one buffer over the
     * wrapped source.
     */
    private BufferedSource bufferedSource;

    public ResponseProgressBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.handler = new DownloadProgressHandler(listener);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A result of -1 marks the end of the stream and is not added to the count.
                    if (n != -1) {
                        read += n;
                    }
                    // Posted on every read, including the final -1 read, which is the only one
                    // flagged done. For 5,000 bytes read as 4,096 and then 904, it sends 4096,
                    // 5000, and 5000 with done true.
                    handler.obtainMessage(DownloadProgressHandler.DOWNLOAD_UPDATE,
                            new Progress(read, contentLength(), n == -1)).sendToTarget();
                    return n;
                }
            });
        }
        return bufferedSource;
    }
}
