/*
 * Bottom comment box that hands the trimmed input to a listener when send is tapped, while close
 * dismisses it. Sending neither dismisses the box nor clears the input, so the caller decides when
 * to close.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class SendCommentDialog extends BaseDialogFragment {

    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
    }

    OnSubClickListener onSubClickListener;
    String id;

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public interface OnSubClickListener {
        void onBtnClick(String content);
    }

    public static SendCommentDialog newInstance(String id, OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        SendCommentDialog fragment = new SendCommentDialog();
        fragment.setOnSubClickListener(onSubClickListener);
        fragment.id = id;
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.comment_send)
    public void send() {
        // Without a listener the send tap does nothing.
        if (onSubClickListener != null) {
            onSubClickListener.onBtnClick(comment_edit.getText().toString().trim());
        }

    }
}
