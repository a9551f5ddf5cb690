/*
 * Fills the search view's annotated fields by id from a source view and nulls them again on
 * unbind. findRequiredViewAsType throws if an id is missing or the view is not of the given class,
 * and the quoted text names the field in that message.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;
import com.evsavo.bankdbsapp.weight.flowlayout.TagFlowLayout;

public class SectionSearchView_ViewBinding extends RefreshView_ViewBinding {

    private SectionSearchView target;

    public SectionSearchView_ViewBinding(SectionSearchView target, View source) {
        // The superclass constructor runs before these lookups, as Java requires of a super call.
        super(target, source);
        this.target = target;

        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.ly_history_search = Utils.findRequiredViewAsType(source, R.id.ly_history_search, "field 'ly_history_search'", TagFlowLayout.class);
        target.ly_hot_search = Utils.findRequiredViewAsType(source, R.id.ly_hot_search, "field 'ly_hot_search'", TagFlowLayout.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
        target.search_title_ly = Utils.findRequiredViewAsType(source, R.id.search_title_ly, "field 'search_title_ly'", RelativeLayout.class);
        target.search_title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
        target.his_taglayout = Utils.findRequiredViewAsType(source, R.id.his_taglayout, "field 'his_taglayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, and a second
        // unbind throws instead of running again.
        SectionSearchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_search = null;
        target.txt_type = null;
        target.ly_history_search = null;
        target.ly_hot_search = null;
        target.tagLayout = null;
        target.search_title_ly = null;
        target.search_title = null;
        target.his_taglayout = null;

        // The parent unbind runs last, after this class's fields are cleared.
        super.unbind();
    }

}
