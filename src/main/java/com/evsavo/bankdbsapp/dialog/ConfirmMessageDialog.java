/*
 * Bottom-anchored dialog that shows a message and reports a confirm tap to a listener. The message
 * travels in the arguments Bundle under the key message, so it survives re-creation, while the
 * listener lives only in a field set by newInstance.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class ConfirmMessageDialog extends BaseDialogFragment {

    @BindView(R.id.tv_confirm_msg)
    TextView tvMessage;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;


    OnSubClickListener onSubClickListener;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the Bundle on every resume, so the text is set again each time the dialog comes
        // back. A missing key yields null, which the TextView shows as empty text.
        Bundle bundle = getArguments();

        tvMessage.setText(bundle.getString("message"));
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(){
        // Cancel closes the dialog without notifying the listener.
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {

        if (onSubClickListener != null) {
            onSubClickListener.onClick();
        }

        dismiss();
    }


    public interface OnSubClickListener {
        void onClick();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public static ConfirmMessageDialog newInstance(String msg,OnSubClickListener listener) {
        Bundle args = new Bundle();
        args.putString("message",msg);
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        dialog.setOnSubClickListener(listener);
        dialog.setArguments(args);
        return dialog;
    }
}
