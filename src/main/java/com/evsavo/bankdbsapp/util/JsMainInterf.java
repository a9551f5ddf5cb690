/*
 * Lets JavaScript in a WebView signal the app: each exposed method turns its call into a Handler
 * message with a what of 1 to 4. The message carries the string argument where there is one.
 */
package com.evsavo.bankdbsapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import ww.com.core.Debug;

public class JsMainInterf {

    private Context activity;
    private Handler handler;

    public JsMainInterf(Context activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void getImage() {
        // JavaScript bridge methods run off the UI thread, so work is handed to the Handler's
        // thread instead of touching views here.
        handler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public void result(String obj) {
        Debug.i("json", "result-->" + obj);
        // The receiving Handler can tell these calls apart only by what, so the four values must
        // stay distinct.
        Message message = new Message();
        message.what = 2;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void fail(String obj) {
        Debug.i("json", "fail-->" + obj);
        Message message = new Message();
        message.what = 3;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void toast(String msg) {
        Debug.i("json", "toast-->" + msg);
        Message message = new Message();
        message.what = 4;
        message.obj = msg;
        handler.sendMessage(message);
    }

}
