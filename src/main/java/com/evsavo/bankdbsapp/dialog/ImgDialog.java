/*
 * Bottom-anchored chooser with camera, photo and cancel rows, each calling the matching listener
 * method and then closing. Cancel is reported on both exits: the cancel row calls onCancel
 * directly, and a back press or outside tap reaches the overridden onCancel(DialogInterface),
 * which forwards it. As with the other dialogs, the listener is set only by newInstance and is
 * lost if the system re-creates the fragment.
 */
package com.evsavo.bankdbsapp.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class ImgDialog extends BaseDialogFragment {


    OnSubClickListener onSubClickListener;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_img;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @OnClick(R.id.ly_camera)
    public void camera() {

        if (onSubClickListener != null) {
            onSubClickListener.onCameraClick();
        }

        dismiss();
    }

    @OnClick(R.id.ly_photo)
    public void photo() {

        if (onSubClickListener != null) {
            onSubClickListener.onPhotoClick();
        }

        dismiss();
    }

    @OnClick(R.id.ly_cancel)
    public void cancel() {

        if (onSubClickListener != null) {
            onSubClickListener.onCancel();
        }

        dismiss();
    }

    public interface OnSubClickListener {
        void onCameraClick();
        void onPhotoClick();
        void onCancel();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public static ImgDialog newInstance(OnSubClickListener listener) {
        Bundle args = new Bundle();
        ImgDialog dialog = new ImgDialog();
        dialog.setOnSubClickListener(listener);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * dismiss() from the cancel row does not pass through this callback, so onCancel is reported
     * once per close rather than twice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onSubClickListener != null)
            onSubClickListener.onCancel();
    }
}
