/*
 * Fills the five view fields of InforSendView from the given root view and sets them back to null
 * on unbind. Each lookup requires the id to be present and the view to be of the stated type, and
 * it throws otherwise. The fields must therefore be bound before onAttach or setInit use them.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.yuruiyin.richeditor.RichEditText;

public class InforSendView_ViewBinding implements Unbinder {
    private InforSendView target;

    public InforSendView_ViewBinding(InforSendView target, View source) {
        this.target = target;

        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        target.post_send_tltle = Utils.findRequiredViewAsType(source, R.id.post_send_tltle, "field 'post_send_tltle'", EditText.class);
        target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
        target.post_send_name = Utils.findRequiredViewAsType(source, R.id.post_send_name, "field 'post_send_name'", TextView.class);
        target.post_block = Utils.findRequiredViewAsType(source, R.id.post_block, "field 'post_block'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is nulled.
        // Calling unbind a second time throws.
        InforSendView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.richEditText = null;
        target.post_send_tltle = null;
        target.post_title = null;
        target.post_send_name = null;
        target.post_block = null;
    }
}
