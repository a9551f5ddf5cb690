/*
 * Centered dialog that shows an image captcha and returns it with the user's typed answer. On
 * attach, and on each tap of the refresh control, getImage asks the model for a new CaptchaBean;
 * onNext keeps it in bean and decodes its Base64 image into the ImageView. The confirm button
 * hands bean and the trimmed input to the listener but leaves the dialog open, so closing it or
 * reloading after a wrong answer is up to the caller.
 */
package com.evsavo.bankdbsapp.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.CaptchaBean;

public class CaptchaDialog extends BaseDialogFragment {

    @BindView(R.id.edt_captcha)
    EditText edt_captcha;

    @BindView(R.id.captcha_img)
    ImageView captcha_img;


    OnSubClickListener onSubClickListener;
    /**
     * The caller's model from newInstance; a dialog that the system re-creates without the factory
     * keeps this plain BaseModel, which loads the captcha the same way.
     */
    BaseModel model = new BaseModel();
    /**
     * Null until the first response arrives, so a confirm before then passes null.
     */
    CaptchaBean bean;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_captcha;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        // Loads the image as soon as the dialog attaches.
        getImage();
    }

    @OnClick(R.id.btn_sure)
    public void send() {

        if (onSubClickListener != null) {
            onSubClickListener.onBtnClick(bean, edt_captcha.getText().toString().trim());
        }
    }


    public interface OnSubClickListener {
        public void onBtnClick(CaptchaBean bean, String captcha);
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public static CaptchaDialog newInstance(BaseModel model, OnSubClickListener listener) {
        Bundle args = new Bundle();
        CaptchaDialog dialog = new CaptchaDialog();
        dialog.setOnSubClickListener(listener);
        // Not stored in arguments; a re-created dialog falls back to the field's own model.
        dialog.model = model;
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Drops everything up to the first comma, such as a data-URI header, then Base64-decodes the
     * rest. With no comma, indexOf gives -1, so decoding starts at index 0. Bad Base64 is caught,
     * and undecodable bytes make BitmapFactory return null, so the result can be null.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string.substring(string.indexOf(",")+1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @OnClick({R.id.captcha_refresh})
    public void getImage() {
        // The request is tied to the host activity's DESTROY event rather than to the dialog's own
        // lifetime.
        model.getImageCaptcha(activity.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<CaptchaBean>(activity, false) {
            @Override
            public void onNext(CaptchaBean captchaBean) {
                bean = captchaBean;
                captcha_img.setImageBitmap(stringtoBitmap(captchaBean.getImg()));
            }
        });
    }

}
