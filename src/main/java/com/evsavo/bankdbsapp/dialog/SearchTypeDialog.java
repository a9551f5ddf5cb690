/*
 * Bottom sheet for choosing what to search. Each row reports a fixed code to the listener and
 * closes the sheet, while cancel only closes it. The isBlock flag decides which rows show:
 * onAttach reads it back from the arguments and hides either the block row or the user row, so
 * exactly one of those two is visible. The listener is held only in a field.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class SearchTypeDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_search;
    }

    @BindView(R.id.ly_block)
    RelativeLayout ly_block;
    @BindView(R.id.ly_user)
    RelativeLayout ly_user;

    /**
     * Defaults to false; newInstance sets it and also stores it in the arguments.
     */
    boolean isBlock;

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        // The argument value wins, and the field is only the fallback when the key is absent.
        // Example: newInstance(true, l) stores true, so the block row becomes GONE and the user
        // row VISIBLE.
        if (getArguments() != null) isBlock = getArguments().getBoolean("isBlock", isBlock);
        ly_block.setVisibility(isBlock ? View.GONE : View.VISIBLE);
        ly_user.setVisibility(isBlock ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes sent to onSearchType are block 0, topic 1, post 2 and user 3. Each tap then dismisses,
     * with or without a listener.
     */
    @OnClick(R.id.ly_block)
    public void block() {
        if (onSubClickListener != null)
            onSubClickListener.onSearchType(0);
        dismiss();
    }

    @OnClick(R.id.ly_topic)
    public void topic() {
        if (onSubClickListener != null)
            onSubClickListener.onSearchType(1);
        dismiss();
    }

    @OnClick(R.id.ly_post)
    public void post() {
        if (onSubClickListener != null)
            onSubClickListener.onSearchType(2);
        dismiss();
    }

    @OnClick(R.id.ly_user)
    public void user() {
        if (onSubClickListener != null)
            onSubClickListener.onSearchType(3);
        dismiss();
    }

    /**
     * Set only through newInstance, so it is null after the system recreates the fragment; in that
     * case a row tap just dismisses.
     */
    OnSubClickListener onSubClickListener;

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public interface OnSubClickListener {
        /**
         * 0.板块；1.话题；2.帖子；3.用户
         */
        void onSearchType(int type);
    }

    /**
     * The flag is also kept in the Bundle; the listener is kept only in a field.
     */
    public static SearchTypeDialog newInstance(boolean isBlock,OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        args.putBoolean("isBlock", isBlock);
        SearchTypeDialog fragment = new SearchTypeDialog();
        fragment.setOnSubClickListener(onSubClickListener);
        fragment.isBlock=isBlock;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cancel row sends no code.
     */
    @OnClick(R.id.ly_cancel)
    public void close() {
        dismiss();
    }

}
