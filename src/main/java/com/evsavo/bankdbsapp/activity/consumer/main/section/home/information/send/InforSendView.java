/*
 * Holds the post editor's views and turns their contents into what the activity sends. The
 * activity reads the block list, the title and the HTML body from here, and adds picked images
 * through setImg. Each image block carries an ImageBean whose path, url and key the activity fills
 * in during the upload. getRichText therefore gives real image sources only after the uploads have
 * set them.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.send;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;

import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;

public class InforSendView extends BaseView {
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.post_send_tltle)
    EditText post_send_tltle;
    @BindView(R.id.post_title)
    TextView post_title;
    @BindView(R.id.post_send_name)
    TextView post_send_name;
    @BindView(R.id.post_block)
    LinearLayout post_block;

    @Override
    public void onAttach(Activity context, View parentView) {
        super.onAttach(context, parentView);
        // The title field takes focus as soon as the view is attached.
        post_send_tltle.requestFocus();
    }

    public void setInit(String title) {
        // The minimum height is 114 units, scaled to screen pixels by ScreenUtil.
        post_send_tltle.setMinHeight(ScreenUtil.getScalePxValue(114));
        post_send_name.setText("添加资讯");
        post_title.setText(title);
        post_block.setVisibility(View.VISIBLE);
    }

    public void setImg(String path) {
        ImageBean bean = new ImageBean();
        bean.setPath(path);
        // The span is sized to the editor's current width, and clicking the image does nothing.
        richEditText.insertBlockImage(path, new BlockImageSpanVm(bean, richEditText.getWidth()), new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpan blockImageSpan) {
            }
        });
    }

    /**
     * Builds an HTML body in which each block is followed by <br>. Text "x<y" and then an image
     * with url u give "x&lt;y<br><img src="u" /><br>".
     */
    public String getRichText() {
        List<RichEditorBlock> content = richEditText.getContent();
        String c = "";
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getBlockType().equals("image")) {
                c += "<img src=\"" + ((ImageBean) content.get(i).getBlockImageSpanObtainObject()).getUrl() + "\" />" + "<br>";
            } else {
                String text = content.get(i).getText();
                // Text is HTML-escaped, and a null text block is written as the literal "null".
                c += (text == null ? "null" : TextUtils.htmlEncode(text)) + "<br>";
            }
        }
        return c;
    }

    /**
     * Returns the path of the first image block only, or "" when there are none.
     */
    public String getPath() {
        List<RichEditorBlock> content = richEditText.getContent();
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getBlockType().equals("image")) {
                return ((ImageBean) content.get(i).getBlockImageSpanObtainObject()).getPath();
            }
        }
        return "";
    }

    public List<RichEditorBlock> getContent() {
        return richEditText.getContent();
    }

    public String getTitle() {
        return getText(post_send_tltle);
    }
}
