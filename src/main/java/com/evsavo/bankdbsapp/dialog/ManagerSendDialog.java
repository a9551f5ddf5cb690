/*
 * Bottom-anchored menu dialog with three send options and a close button. Each option tap reports
 * a numeric code to the caller's listener and then dismisses the dialog. The listener is passed in
 * through newInstance and kept only in a field, not in the argument Bundle. A dialog rebuilt by
 * the system after recreation therefore has no listener, and its option taps only dismiss it.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class ManagerSendDialog extends BaseDialogFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_mananger_send;
    }

    @Override
    protected void onAttach() {
        // Window gravity pins the dialog to the bottom of the screen, and a tap outside cancels
        // it.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
    }

    OnMenuClickListener onMenuClickListener;

    /**
     * One handler serves all four ids. The switch maps menu_send_tie to 0, menu_send_topic to 1
     * and menu_send_news to 2; btn_close only dismisses, with no callback.
     */
    @OnClick({R.id.menu_send_tie, R.id.menu_send_topic, R.id.menu_send_news, R.id.btn_close})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_send_tie:
                // The listener is optional, and a null one still lets the dialog close.
                if (onMenuClickListener != null) onMenuClickListener.onClick(0);
                dismiss();
                break;
            case R.id.menu_send_topic:
                if (onMenuClickListener != null) onMenuClickListener.onClick(1);
                dismiss();
                break;
            case R.id.menu_send_news:
                if (onMenuClickListener != null) onMenuClickListener.onClick(2);
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    private void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        /**
         * 0发帖；1发话题；2发资讯；
         */
        void onClick(int type);
    }

    public static ManagerSendDialog newInstance(OnMenuClickListener onMenuClickListener) {
        Bundle args = new Bundle();
        ManagerSendDialog fragment = new ManagerSendDialog();
        fragment.setOnMenuClickListener(onMenuClickListener);
        fragment.setArguments(args);
        return fragment;
    }
}
