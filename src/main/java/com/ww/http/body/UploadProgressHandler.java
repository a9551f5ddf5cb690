/*
 * Relays upload progress to a listener on the main thread. A message whose what is UPLOAD_UPDATE
 * carries a Progress object, and its byte counts and done flag are passed to onProgress. The
 * listener is only weakly referenced, so once it is collected, updates are silently skipped; other
 * message codes fall through to the base Handler.
 */
package com.ww.http.body;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ww.http.bean.Progress;
import com.ww.http.interfaces.UploadProgressListener;

import java.lang.ref.WeakReference;

class UploadProgressHandler extends Handler {
    protected final static int UPLOAD_UPDATE = 0x1;
    private final WeakReference<UploadProgressListener> mUploadProgressListenerWeakRef;

    public UploadProgressHandler(UploadProgressListener listener) {
        // Binding to the main looper makes the callback run on the UI thread even when upload
        // bytes are written on a network thread.
        super(Looper.getMainLooper());
        mUploadProgressListenerWeakRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        UploadProgressListener downloadProgressListener = mUploadProgressListenerWeakRef.get();
        switch (msg.what) {
            case UPLOAD_UPDATE:
                if (downloadProgressListener != null) {
                    // The sender must put a Progress in obj, or this cast fails with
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
