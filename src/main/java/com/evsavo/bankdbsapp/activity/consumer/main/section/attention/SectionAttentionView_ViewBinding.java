package com.evsavo.bankdbsapp.activity.consumer.main.section.attention;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

/**
 * Adds the unlogin_view binding on top of the bindings of RefreshView.
 */
public class SectionAttentionView_ViewBinding extends RefreshView_ViewBinding {
    private SectionAttentionView target;

    public SectionAttentionView_ViewBinding(SectionAttentionView target, View source) {
        super(target, source);

        this.target = target;

        target.unlogin_view = Utils.findRequiredViewAsType(source, R.id.unlogin_view, "field 'unlogin_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SectionAttentionView target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's own field is cleared before super.unbind releases the base bindings.
        target.unlogin_view = null;

        super.unbind();
    }
}
