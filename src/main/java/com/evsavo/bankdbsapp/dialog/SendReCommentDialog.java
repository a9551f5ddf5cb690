/*
 * Bottom-anchored dialog for replying to a single comment. newInstance stores the comment and a
 * reply callback. onAttach shows the comment's text, time, author nick and avatar, and the send
 * button hands the trimmed input to the callback. Close only dismisses; sending does not dismiss,
 * so the caller decides when the dialog goes away.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.evsavo.bankdbsapp.util.Utils;

public class SendReCommentDialog extends BaseDialogFragment {

    /**
     * Set only through newInstance and read in onAttach, which needs both it and its user to be
     * non-null.
     */
    CommentBean bean;
    OnSubClickListener onSubClickListener;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.comment_content)
    TextView comment_content;
    @BindView(R.id.comment_time)
    TextView comment_time;
    @BindView(R.id.comment_name)
    TextView comment_name;
    @BindView(R.id.comment_avatar)
    SimpleDraweeView comment_avatar;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_recomment;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        comment_content.setText(bean.getContent());
        // The creation value goes through Utils.forbiddenTimeTrun1 instead of being shown raw.
        comment_time.setText(Utils.forbiddenTimeTrun1(bean.getCreated()));
        comment_name.setText(bean.getUser().getNick());
        // A null or empty avatar string falls back to the bundled test_avatar drawable instead of
        // loading a URI.
        if (TextUtils.isEmpty(bean.getUser().getAvatar())) {
            comment_avatar.setActualImageResource(R.drawable.test_avatar);
        } else {
            comment_avatar.setImageURI(bean.getUser().getAvatar());
        }
    }

    @OnClick(R.id.btn_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.comment_send)
    public void send() {
        // With no listener the typed text is dropped. The text may also be empty after trimming:
        // input of three spaces is passed on as "".
        if (onSubClickListener != null) {
            onSubClickListener.onBtnClick(comment_edit.getText().toString().trim());
        }
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    /**
     * The bundle is created empty; the comment and callback go straight into fields, so they exist
     * only on this instance.
     */
    public static SendReCommentDialog newInstance(CommentBean bean, OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        SendReCommentDialog dialog = new SendReCommentDialog();
        dialog.setOnSubClickListener(onSubClickListener);
        dialog.bean = bean;
        dialog.setArguments(args);
        return dialog;
    }

    public interface OnSubClickListener {
        void onBtnClick(String msg);
    }
}
