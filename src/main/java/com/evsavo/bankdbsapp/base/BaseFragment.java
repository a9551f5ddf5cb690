/*
 * Base MVP fragment that gives subclasses empty hooks (init, request, refreshDbData,
 * refreshRedPoint, setTab), a progress dialog, a toast, and a DBHelper set up with the host
 * activity. loadRequest and loadCaptchaRequest both route into request after checking whether the
 * fragment has an activity.
 */
package com.evsavo.bankdbsapp.base;

import android.os.Bundle;
import android.os.Handler;

import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.weight.CustomProgressDialog;

import mvp.model.IModel;
import mvp.presenter.PresenterFragment;
import mvp.view.IView;

public abstract class BaseFragment<V extends IView, M extends IModel> extends PresenterFragment<V, M> {
    CustomProgressDialog progressDialog;
    private boolean loadInit = false;
    public DBHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = DBHelper.getInstance();
        db.initDBHelper(getActivity());
    }

    @Override
    protected void init() {
    }

    public void refreshDbData() {
    }

    public void refreshRedPoint(NewBean obj) {
    }

    public void setTab(int tab) {
    }


    protected void request(Object obj) {
    }

    public final void loadRequest(Object obj) {
        // With no activity attached the request is dropped; otherwise obj is forwarded to request.
        if (getActivity() == null) {

        } else
            request(obj);
    }

    public final void loadRequest() {
        loadRequest(null);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public final void loadCaptchaRequest(int s) {
        if (getActivity() == null) {
            // With no activity attached, request(s) is posted to run after 500 ms on a Handler for
            // the current thread's looper; s is boxed to an Integer.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    request(s);
                }
            }, 500);
        } else
            request(s);
    }

    public void showToast(String toastStr) {
        ToastUtil.showToast(toastStr);
    }

}
