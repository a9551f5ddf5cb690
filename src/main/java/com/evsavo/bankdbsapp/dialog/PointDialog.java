/*
 * Centered notice dialog that shows the point text from the application-wide config and closes
 * when its confirm button is pressed; a tap outside also cancels it.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;

public class PointDialog extends BaseDialogFragment {

    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_point;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);

        // The config is read on every attach. txt must already be bound here, and getConfigBean
        // must return non-null, or this line throws.
        txt.setText(BaseApplication.getInstance().getConfigBean().getPoint_text());
    }

    /**
     * Despite its name, report only dismisses the dialog.
     */
    @OnClick(R.id.btn_sure)
    public void report() {
        dismiss();
    }

    public static PointDialog newInstance() {
        Bundle args = new Bundle();
        PointDialog fragment = new PointDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
