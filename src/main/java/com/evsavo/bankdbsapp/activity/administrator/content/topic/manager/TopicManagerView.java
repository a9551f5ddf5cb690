/*
 * Fills the topic review screen from a TopicBean. It shows the cover image only when a URL is
 * present, sets the title and content, prefixes the formatted creation time with a fixed label,
 * and names the block or falls back to a fixed label. The fields are assigned by
 * TopicManagerView_ViewBinding, which must run before setData.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.util.Utils;

import mvp.view.BaseView;

public class TopicManagerView extends BaseView {


    @BindView(R.id.topic_img)
    SimpleDraweeView topic_img;
    @BindView(R.id.topic_title)
    TextView topic_title;
    @BindView(R.id.topic_from)
    TextView topic_from;
    @BindView(R.id.topic_content)
    TextView topic_content;
    @BindView(R.id.topic_time)
    TextView topic_time;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);


    }

    public void setData(TopicBean bean) {
        // An empty or null cover URL hides the image. The default drawable set next still takes
        // effect if the view is shown again.
        topic_img.setVisibility(TextUtils.isEmpty(bean.getCover_image()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bean.getCover_image())) {
            topic_img.setActualImageResource(R.drawable.img_default_large);
        } else {
            topic_img.setImageURI(bean.getCover_image());
        }
        topic_title.setText(bean.getTitle());
        topic_content.setText(bean.getContent());
        // The created value is formatted by Utils.forbiddenTimeTrun1 before the prefix is added.
        topic_time.setText("提交于 " + Utils.forbiddenTimeTrun1(bean.getCreated()));
        // A topic with no block shows the fallback label instead of throwing on getTitle.
        topic_from.setText(bean.getBlock() == null ? "未知版块" : bean.getBlock().getTitle());

    }
}
