/*
 * Centered, read-only variant of the privacy prompt with a single confirm button. It shows the
 * config's privacy text and only dismisses, reporting nothing to callers. Outside taps are
 * ignored, so by touch the button is the way to close it.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;

public class PrivacyRegDialog extends BaseDialogFragment {

    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_privacy_reg;
    }


    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);
        // The launcher has cached the config before either privacy dialog opens.
        txt.setText(BaseApplication.getInstance().getConfigBean().getPrivacy_text());
    }

    /**
     * There is no listener here, so callers learn nothing about this tap.
     */
    @OnClick(R.id.btn_sure)
    public void sure() {
        dismiss();
    }


    public static PrivacyRegDialog newInstance() {
        Bundle args = new Bundle();
        PrivacyRegDialog fragment = new PrivacyRegDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
