/*
 * Butter Knife binding that fills the five view fields of InforDetailView from the source view by
 * id and clears them on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.RichText;

public class InforDetailView_ViewBinding implements Unbinder {
    private InforDetailView target;

    public InforDetailView_ViewBinding(InforDetailView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.infor_detail_title = Utils.findRequiredViewAsType(source, R.id.infor_detail_title, "field 'infor_detail_title'", TextView.class);
        target.infor_detail_time = Utils.findRequiredViewAsType(source, R.id.infor_detail_time, "field 'infor_detail_time'", TextView.class);
        target.infor_detail_from = Utils.findRequiredViewAsType(source, R.id.infor_detail_from, "field 'infor_detail_from'", TextView.class);
        target.infor_detail_content = Utils.findRequiredViewAsType(source, R.id.infor_detail_content, "field 'infor_detail_content'", RichText.class);
        target.infor_detail_from_ly = Utils.findRequiredViewAsType(source, R.id.infor_detail_from_ly, "field 'infor_detail_from_ly'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        InforDetailView target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views and makes any later use of them fail fast.
        target.infor_detail_title = null;
        target.infor_detail_time = null;
        target.infor_detail_from = null;
        target.infor_detail_content = null;
        target.infor_detail_from_ly = null;
    }
}
