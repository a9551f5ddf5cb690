/*
 * Binds the four view fields of a user search row holder to views inside its row layout, and
 * clears them again on unbind. The constructor has to run before the holder uses any of these
 * fields, and unbind may run only once for each binding.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class UserSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserSearchAdapter.ViewHolder target;

    public UserSearchAdapter$ViewHolder_ViewBinding(UserSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // change fails when the row is bound, not on first use.
        target.item_avatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'item_avatar'", SimpleDraweeView.class);
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
        target.item_fans = Utils.findRequiredViewAsType(source, R.id.item_fans, "field 'item_fans'", TextView.class);
        target.item_attention = Utils.findRequiredViewAsType(source, R.id.item_attention, "field 'item_attention'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserSearchAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_avatar = null;
        target.item_name = null;
        target.item_fans = null;
        target.item_attention = null;
    }
}
