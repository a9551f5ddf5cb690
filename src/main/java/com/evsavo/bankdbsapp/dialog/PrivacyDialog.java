/*
 * Centered privacy prompt that shows the config's privacy text and reports the user's choice to a
 * listener. Accepting calls onSureClick and closes the dialog; leaving calls onOutClick and keeps
 * it open. Outside taps do not close it, so one of the two buttons decides. The listener is set by
 * newInstance and lives only in a field.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;

public class PrivacyDialog extends BaseDialogFragment {

    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_privacy;
    }


    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);
        // The launcher has cached the config before either privacy dialog opens.
        txt.setText(BaseApplication.getInstance().getConfigBean().getPrivacy_text());
    }

    /**
     * The dialog stays open after this callback; what happens next is up to the listener.
     */
    @OnClick(R.id.btn_out)
    public void out() {
        if (null != onSubClickListener)
            onSubClickListener.onOutClick();
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // The callback runs before dismiss, so the listener still sees the dialog showing.
        if (null != onSubClickListener)
            onSubClickListener.onSureClick();
        dismiss();
    }

    OnSubClickListener onSubClickListener;

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public interface OnSubClickListener {
        void onSureClick();
        void onOutClick();
    }

    public static PrivacyDialog newInstance(OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        PrivacyDialog fragment = new PrivacyDialog();
        fragment.setOnSubClickListener(onSubClickListener);
        fragment.setArguments(args);
        return fragment;
    }
}
