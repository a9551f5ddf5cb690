/*
 * Looks up six child views of a banner-editing screen inside a source view and stores them in the
 * fields of a BannerSendView. It then clears those fields again when unbind is called. The
 * constructor does every lookup at once, and unbind may run only once per instance.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner.send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class BannerSendView_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fields. Unbind sets it to null, which marks the binding as
     * used up.
     */
    private BannerSendView target;

    public BannerSendView_ViewBinding(BannerSendView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.banner_send_tltle = Utils.findRequiredViewAsType(source, R.id.banner_send_tltle, "field 'banner_send_tltle'", EditText.class);
        target.banner_send_link = Utils.findRequiredViewAsType(source, R.id.banner_send_link, "field 'banner_send_link'", EditText.class);
        target.banner_img = Utils
            .findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", SimpleDraweeView.class);
        target.sc_button = Utils.findRequiredViewAsType(source, R.id.sc_button, "field 'sc_button'", Switch.class);
        target.img_del = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
        target.notice_send = Utils.findRequiredViewAsType(source, R.id.notice_send, "field 'notice_send'", TextView.class);

    }

    @Override
    public void unbind() {
        BannerSendView target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_send_tltle = null;
        target.banner_send_link = null;
        target.banner_img = null;
        target.sc_button = null;
        target.img_del = null;
        target.notice_send = null;
    }
}
