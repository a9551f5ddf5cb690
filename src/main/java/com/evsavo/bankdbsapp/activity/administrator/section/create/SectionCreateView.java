/*
 * Holds the title and the section-name input of the create screen. setBlockInfo switches the title
 * to the edit text and pre-fills the name, and getPlateName returns the input with surrounding
 * whitespace removed.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.create;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;

import mvp.view.BaseView;

public class SectionCreateView extends BaseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_plate_name)
    EditText etPlateName;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
    }

    public void setBlockInfo(String blockName) {
        tvTitle.setText(R.string.admin_title_plate_edit);
        etPlateName.setText(blockName);
    }

    /**
     * Trimming turns "  News " into "News" and an all-space entry into "", which the activity
     * treats as missing.
     */
    public String getPlateName() {
        return etPlateName.getText().toString().trim();
    }
}
