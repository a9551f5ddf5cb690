/*
 * Bottom-anchored dialog with three buttons: forbidden and report each call their method on the
 * listener and then close, while close only dismisses. A tap outside also closes the dialog, and
 * that path reaches no listener method. The listener is set only through newInstance and is not
 * kept in the arguments, so a re-created dialog just dismisses on every button.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class ForbiddenDialog extends BaseDialogFragment {

    /**
     * Null unless it was given to newInstance; both callbacks check for it.
     */
    OnSubClickListener onSubClickListener;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_forbiden;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @OnClick(R.id.btn_forbidden)
    public void forbidden() {

        if (onSubClickListener != null) {
            onSubClickListener.onForbiddenClick();
        }

        dismiss();
    }

    @OnClick(R.id.btn_report)
    public void report() {

        if (onSubClickListener != null) {
            onSubClickListener.onReportClick();
        }

        dismiss();
    }


    @OnClick(R.id.btn_close)
    public void close() {

        dismiss();
    }


    public interface OnSubClickListener {
        void onForbiddenClick();
        void onReportClick();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public static ForbiddenDialog newInstance(OnSubClickListener listener) {
        Bundle args = new Bundle();
        ForbiddenDialog dialog = new ForbiddenDialog();
        dialog.setOnSubClickListener(listener);
        dialog.setArguments(args);
        return dialog;
    }
}
