/*
 * Relays download progress to a listener on the main thread. A message whose what is
 * DOWNLOAD_UPDATE carries a Progress object, and its byte counts and done flag are forwarded to
 * onProgress. Because the listener is held weakly, updates are dropped without error once it has
 * been garbage collected, and any other message code goes to the base Handler.
 */
package com.ww.http.body;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ww.http.bean.Progress;
import com.ww.http.interfaces.DownloadProgressListener;

import java.lang.ref.WeakReference;

class DownloadProgressHandler extends Handler {
    protected final static int DOWNLOAD_UPDATE = 0x1;
    private final WeakReference<DownloadProgressListener> mDownloadProgressListenerWeakRef;

    public DownloadProgressHandler(DownloadProgressListener listener) {
        // Binding to the main looper makes onProgress run on the UI thread, whatever thread sent
        // the message.
        super(Looper.getMainLooper());
        mDownloadProgressListenerWeakRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadProgressListener downloadProgressListener = mDownloadProgressListenerWeakRef.get();
        switch (msg.what) {
            case DOWNLOAD_UPDATE:
                if (downloadProgressListener != null) {
                    // The sender must put a Progress in obj, or this cast throws
                    // ClassCastException.
                    Progress progress = (Progress) msg.obj;
                    downloadProgressListener.onProgress(progress.currentBytes,
                            progress.totalBytes,
                            progress.done);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
