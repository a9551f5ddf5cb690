/*
 * A RequestBody wrapper: content type and length come from the wrapped body. writeTo sends the
 * wrapped body's bytes through a counting ForwardingSink, and each chunk posts a Progress message
 * carrying the running total to an UploadProgressHandler built from the listener.
 */
package com.ww.http.body;

import com.ww.http.bean.Progress;
import com.ww.http.interfaces.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends the wrapped body unchanged and posts the bytes written so far to the listener on the main thread.
 */
public class RequestProgressBody extends RequestBody {
    private final RequestBody requestBody;
    private final UploadProgressHandler handler;

    public RequestProgressBody(RequestBody requestBody, UploadProgressListener listener) {
        this.requestBody = requestBody;
        this.handler = new UploadProgressHandler(listener);
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write. When the length is unknown (-1) the count never equals it, so done
        // stays false.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwarded before counting, so a failed write throws without sending a progress
                // message for that chunk.
                super.write(source, byteCount);
                written += byteCount;
                // One message per chunk written. A 10,000-byte body written as 8,192 and then
                // 1,808 bytes reports 8192, then 10000 with done true.
                handler.obtainMessage(UploadProgressHandler.UPLOAD_UPDATE,
                        new Progress(written, total, written == total)).sendToTarget();
            }
        });
        requestBody.writeTo(counting);
        // Flushes the wrapping buffer so the last bytes reach sink, and are counted, before
        // writeTo returns.
        counting.flush();
    }
}
