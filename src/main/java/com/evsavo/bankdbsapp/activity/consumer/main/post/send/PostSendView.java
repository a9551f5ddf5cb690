/*
 * Holds the post screen's bound views and turns the editor content into what the activity sends.
 * setInit chooses between post mode and topic mode from a flag. setImg adds image blocks that
 * carry an ImageBean, which the activity later fills with the upload url and key. getContent,
 * getRichText and getTitle read everything back for the send path.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class PostSendView extends BaseView {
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
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.topic_ly)
    RelativeLayout topic_ly;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The title field takes focus as soon as the view is attached.
        post_send_tltle.requestFocus();
    }

    public void setInit(String name, boolean flag){
        // The minimum height is the value 114 scaled to the screen by ScreenUtil.
        post_send_tltle.setMinHeight(ScreenUtil.getScalePxValue(114));
        // A true flag means post mode: the name goes into post_title, the post block shows and the
        // topic row hides; a false flag puts the name into topic_name and shows the topic row
        // instead.
        if(flag){
            post_send_name.setText("发帖");
            post_title.setText(name);
            post_block.setVisibility(View.VISIBLE);
            topic_ly.setVisibility(View.GONE);
        }else{
            post_send_name.setText("参与");
            post_block.setVisibility(View.GONE);
            topic_name.setText(name);
            topic_ly.setVisibility(View.VISIBLE);
        }
    }

    public void setImg(String path){
        // Only the local path is set here; url and key stay unset until sendImg stores them after
        // upload.
        ImageBean imageBean = new ImageBean();
        imageBean.setPath(path);
        // The editor's current width is passed to the span model, and clicks on the image do
        // nothing.
        richEditText.insertBlockImage(path, new BlockImageSpanVm(imageBean, richEditText.getWidth()), new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpan blockImageSpan) {

            }
        });
    }

    /**
     * Turns blocks into HTML, ending each block with <br>. Images become <img src="url"/> and text
     * is escaped. For a text block "a<b" followed by an image, the result is a&lt;b<br><img
     * src="url" /><br>. A null url or text is written as "null".
     */
    public String getRichText(){
        List<RichEditorBlock> richEditorBlocks = richEditText.getContent();
        String text = "";
        for(int n = 0; n < richEditorBlocks.size(); n++){
            if(richEditorBlocks.get(n).getBlockType().equals("image")){
                text += "<img src=\"" + TextUtils.htmlEncode(String.valueOf(((ImageBean)richEditorBlocks.get(n).getBlockImageSpanObtainObject()).getUrl())) + "\" /><br>";
            }else{
                text += TextUtils.htmlEncode(String.valueOf(richEditorBlocks.get(n).getText())) + "<br>";
            }
        }
        return text;
    }

    /**
     * Returns the path of the first image block in editor order, or "" when there is none.
     */
    public String getPath(){
        List<RichEditorBlock> richEditorBlocks = richEditText.getContent();
        for(int n = 0; n < richEditorBlocks.size(); n++){
            if(richEditorBlocks.get(n).getBlockType().equals("image")){
                return ((ImageBean)richEditorBlocks.get(n).getBlockImageSpanObtainObject()).getPath();
            }
        }
        return "";
    }

    public List<RichEditorBlock> getContent(){
        return richEditText.getContent();
    }

    public String getTitle(){
        return getText(post_send_tltle);
    }
}
