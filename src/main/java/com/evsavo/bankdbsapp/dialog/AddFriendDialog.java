/*
 * Centered dialog with a text field and a send button that passes the trimmed text to a listener
 * and then closes. The listener arrives only through newInstance and is kept in a field rather
 * than in the arguments Bundle, so a dialog the system re-creates has none, and send just
 * dismisses.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.util.BtnLinkage;

public class AddFriendDialog extends BaseDialogFragment {

    @BindView(R.id.edt_msg)
    EditText edt_msg;

    @BindView(R.id.send)
    Button send;


    /**
     * Null unless it was set by newInstance.
     */
    OnSubClickListener onSubClickListener;

    private BtnLinkage btnLinkage;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_add_friend;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);

        btnLinkage = BtnLinkage.bindBtnAndTexts(send, edt_msg);

        send.setEnabled(false);

    }

    @OnClick(R.id.send)
    public void send() {

        if (onSubClickListener != null) {
            // Whitespace-only input arrives as an empty string.
            onSubClickListener.onClick(edt_msg.getText().toString().trim());
        }


        // Closes whether or not a listener is set.
        dismiss();
    }


    public interface OnSubClickListener {
        void onClick(String msg);
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public static AddFriendDialog newInstance(OnSubClickListener listener) {
        Bundle args = new Bundle();
        AddFriendDialog dialog = new AddFriendDialog();
        dialog.setOnSubClickListener(listener);
        dialog.setArguments(args);
        return dialog;
    }

}
