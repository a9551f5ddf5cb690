package com.ww.http.bean;

/**
 * One progress update: bytes moved so far, the total (-1 when unknown) and whether the body is finished.
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;
    public final boolean done;

    public Progress(long currentBytes, long totalBytes, boolean done) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.done = done;
    }
}
