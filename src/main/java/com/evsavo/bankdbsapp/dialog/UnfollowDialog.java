/*
 * Bottom-anchored confirmation sheet: the confirm view (id photo) notifies the callback given to
 * newInstance and then closes, while cancel or a touch outside only closes.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.view.Gravity;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;

public class UnfollowDialog extends BaseDialogFragment {

    OnSubClickListener onSubClickListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_unfollow;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.photo)
    public void photo() {
        // The callback runs before dismiss, and the dialog closes even when no listener was
        // supplied.
        if (onSubClickListener != null) {
            onSubClickListener.onClick();
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    /**
     * Only the callback is stored; the bundle is left empty.
     */
    public static UnfollowDialog newInstance(OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        UnfollowDialog dialog = new UnfollowDialog();
        dialog.setOnSubClickListener(onSubClickListener);
        dialog.setArguments(args);
        return dialog;
    }

    public interface OnSubClickListener {
        void onClick();
    }
}
