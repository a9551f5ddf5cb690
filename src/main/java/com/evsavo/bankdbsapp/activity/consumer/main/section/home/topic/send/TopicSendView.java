/*
 * Holds the topic form's widgets: cover, title, content, header text and a delete icon. It tracks
 * the cover from two sources: imagePath, a file picked on the device, and the bean's cover_image,
 * the existing remote cover. getImg prefers imagePath, and isLoca reports whether it is set.
 * setData fills the form for editing, and delImage clears both sources.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import mvp.view.BaseView;

public class TopicSendView extends BaseView {
    @BindView(R.id.topic_cover)
    SimpleDraweeView topic_cover;
    @BindView(R.id.topic_tltle)
    EditText topic_tltle;
    @BindView(R.id.topic_content)
    EditText topic_content;
    @BindView(R.id.topic_send_title)
    TextView topic_send_title;
    @BindView(R.id.img_del)
    ImageView img_del;

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
    }
    TopicBean bean;
    /**
     * The header switches to edit text. The cover is displayed from getCover_image_show, while the
     * delete icon's visibility follows getCover_image.
     */
    public void setData(TopicBean bean){
        this.bean = bean;
        topic_send_title.setText("编辑话题");
        topic_cover.setImageURI(bean.getCover_image_show());
        img_del.setVisibility(TextUtils.isEmpty(bean.getCover_image())?View.GONE:View.VISIBLE);
        topic_content.setText(bean.getContent());
        topic_tltle.setText(bean.getTitle());
    }
    public String getContent(){
        return getText(topic_content);
    }
    public String getTitle(){
        return getText(topic_tltle);
    }
    String imagePath;
    public void setImg(String path){
        imagePath = path;
        topic_cover.setImageURI("file://" + path);
        img_del.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.img_del)
    public void delImage(){
        // Clearing both imagePath and the bean's cover makes getImg return "" and isLoca false, so
        // a send goes out without a cover.
        imagePath = "";
        topic_cover.setImageURI("file://");
        img_del.setVisibility(View.GONE);
        if(bean!=null){
            bean.setCover_image("");
        }
    }
    public boolean isLoca(){
        return !TextUtils.isEmpty(imagePath);
    }
    /**
     * With imagePath empty and a bean whose cover is "a.jpg", the result is "a.jpg". With
     * imagePath "/x/b.jpg" it is that path. With neither, it is "".
     */
    public String getImg(){
        String img = "";
        if(TextUtils.isEmpty(imagePath)){
            if(bean!=null){
                img = bean.getCover_image();
            }
        }else{
            img = imagePath;
        }
        return img;
    }
}
