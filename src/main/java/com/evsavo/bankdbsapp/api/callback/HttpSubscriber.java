/*
 * Base RxJava subscriber for HTTP calls that can show a blocking progress dialog from onStart
 * until the stream completes, errors or is cancelled. Errors are turned into a ResponseBean by
 * RequestException.getErrCodeErr and shown as a toast through onResponseFail. Some results also
 * restart MainActivity with a tag string. Subclasses override onNext, onResponseFail, onEnd or
 * onCancelRequest, and the single dialog field is shared by the show, dismiss and cancel paths.
 */
package com.evsavo.bankdbsapp.api.callback;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Looper;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.util.DialogUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.weight.CustomProgressDialog;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> {

    private CustomProgressDialog dialog;
    private Context context;
    private boolean showDialog = false;
    private CharSequence message;

    public HttpSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
        // The dialog is built here only when requested, so onStart only has to show it.
        if (showDialog) initDialog();
    }

    public HttpSubscriber(Context context, CharSequence message) {
        this.context = context;
        this.showDialog = true;
        this.message = message;
        initDialog();
    }

    private void initDialog() {
        // A Service has no window for a dialog, so the dialog stays null and the show and dismiss
        // helpers do nothing.
        if (context instanceof Service) return;
        dialog = DialogUtil.obtainProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        // Unsubscribing stops any later onNext or onError delivery, and the isUnsubscribed check
        // keeps onCancelRequest from running twice.
        dialog.setOnCancelListener(di -> {
            if (!isUnsubscribed()) {
                unsubscribe();
                onCancelRequest();
            }
        });
    }

    private void showDialog() {
        if (dialog != null) dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) showDialog();
    }

    @Override
    public void onCompleted() {
        onEnd();
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Exceptions thrown by subclass overrides of onEnd or onFail are printed here rather than
        // passed back into RxJava.
        try {
            // Off the main thread the error is only printed, because onEnd and onFail touch the
            // dialog, toasts and activities.
            if (Looper.getMainLooper() != Looper.myLooper()) return;
            onEnd();
            onFail(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void onFail(Throwable e) {
        ResponseBean errCodeErr = RequestException.getErrCodeErr(e);
        onResponseFail(errCodeErr);
        // Checks run in order: re-login first, then status "2", then "3". Any other status only
        // gets the toast from onResponseFail.
        if (errCodeErr.isNeedReLogin()) {
            if (context instanceof Activity) {
                MainActivity.start(((Activity) context), "logout");
            }
        } else if ("2".equals(errCodeErr.getStatus())) {
            // The application-wide isWH flag means only the first such error starts MainActivity,
            // until something clears the flag.
            if (context instanceof Activity&&!BaseApplication.getInstance().isWH()) {
                BaseApplication.getInstance().setWH(true);
                MainActivity.start(((Activity) context), "weihu");
            }
        } else if ("3".equals(errCodeErr.getStatus())) {
            if (context instanceof Activity) {
                MainActivity.start(((Activity) context), "apperror");
            }
        }
    }

    @Override
    public void onNext(T t) {
    }

    public void onResponseFail(ResponseBean error) {
        ToastUtil.showToast(error.getMsg());
    }


    public void onEnd() {
        dismissDialog();
    }

    /**
     * 取消请求
     */
    protected void onCancelRequest() {
        dismissDialog();
    }
}
