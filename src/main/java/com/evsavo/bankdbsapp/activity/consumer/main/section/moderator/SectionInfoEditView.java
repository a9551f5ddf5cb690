/*
 * Holds the title, cover and description widgets of the block-edit screen. The activity fills them
 * through setPlateInfo, swaps the cover preview through changePlateImg, and reads the final text
 * through getEditedPlateDesc. A watcher attached in onAttach keeps the description at no more than
 * 50 characters.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.app.Activity;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.SimpleTextWatcher;

import java.io.File;

import mvp.view.BaseView;

public class SectionInfoEditView extends BaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_plate_img)
    SimpleDraweeView ivPlateImg;
    @BindView(R.id.et_plate_desc)
    EditText etPlateDesc;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // Calling setText here fires the watcher again, but that second pass sees 50 characters
        // and stops, so it cannot loop. Example: pasting 60 characters leaves the first 50.
        etPlateDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String desc = etPlateDesc.getText().toString();
                if (desc.length() > 50)
                    etPlateDesc.setText(desc.substring(0, 50));
            }
        });
    }

    public void setPlateInfo(String title, String imgUrl, String desc) {
        tvTitle.setText(title);
        // The string form takes the remote URL from the bean.
        ivPlateImg.setImageURI(imgUrl);
        etPlateDesc.setText(desc);
    }

    public void changePlateImg(String imagePath) {
        // A local file path is turned into a file URI so that the same view can preview the picked
        // image.
        ivPlateImg.setImageURI(Uri.fromFile(new File(imagePath)));
    }

    /**
     * The text returned here is already capped at 50 characters by the watcher.
     */
    public String getEditedPlateDesc() {
        return etPlateDesc.getText().toString();
    }
}
