/*
 * Base MVP activity that sets a light status bar, applies a VM policy, hands the DBHelper
 * singleton this activity, and offers toast, progress dialog and fast-click helpers.
 * dispatchTouchEvent calls hideKeyboard on each touch-down, which hides the soft keyboard when the
 * touch falls outside the focused EditText.
 */
package com.evsavo.bankdbsapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.weight.CustomProgressDialog;

import mvp.model.IModel;
import mvp.presenter.PresenterActivity;
import mvp.view.IView;

public abstract class BaseActivity<V extends IView, M extends IModel>
        extends PresenterActivity<V, M> {
    CustomProgressDialog progressDialog;
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static, so one click throttle is shared by every activity in the process.
     */
    private static long lastClickTime;
    public DBHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag draws status bar icons dark and takes effect from API 23.
        int Visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(Visibility);
        initPhotoError();
        // db is a shared singleton, and each new activity re-initialises it with itself.
        this.db = DBHelper.getInstance();
        this.db.initDBHelper(this);
    }

    public void showToast(String toastStr) {

        if (TextUtils.isEmpty(toastStr)) return;
        ToastUtil.showToast(toastStr);

    }

    public void showProgressDialog() {
        // The dialog is created once per activity, reused afterwards, and cannot be cancelled with
        // the back key.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);

        }
        progressDialog.show();
    }

    /**
     * 是否是快速点击
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1600 ms differ by 600, which is under 1000, so the second
        // returns true. A third click at 2700 is compared with 1600, differs by 1100, and returns
        // false. lastClickTime is updated even when a fast click is reported.
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }


    public void hideKeyboard(MotionEvent ev, View v, Activity activity) {
        try {
            if (v != null && (v instanceof EditText)) {
                // getLocationInWindow fills l with the EditText's top-left corner in window
                // coordinates. Adding the width and height gives the box that the touch point is
                // tested against.
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], right = left + v.getWidth(), bootom = top + v.getHeight();
                if (ev.getX() < left || ev.getX() > right || ev.getY() < top
                        || ev.getY() > bootom) {
                    hideSoftKeyBord();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so one gesture triggers at most one check. The event is
        // still passed to super so the touch is handled normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(event, getCurrentFocus(), this);
        }

        return super.dispatchTouchEvent(event);
    }
}
