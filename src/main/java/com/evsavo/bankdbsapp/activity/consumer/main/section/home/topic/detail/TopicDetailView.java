/*
 * Renders a topic's header and its post list inside a scrolling refresh view, and tracks paging
 * state for the activity. setData fills in the title, cover image, content and favourite icon.
 * appendList and addList feed a PostLinnerAdapter and update listSize and lastId, which the
 * activity reads through getSize and getLastId to decide on and start the next page. A scroll
 * listener switches the bar text between a fixed label and the topic title, and refreshList drops
 * posts the user has hidden.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshScrollView;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.Utils;

import java.util.List;

import ww.com.core.ScreenUtil;

public class TopicDetailView extends RefreshScrollView {
    @BindView(R.id.topic_title)
    TextView topic_title;
    @BindView(R.id.topic_img)
    SimpleDraweeView topic_img;
    @BindView(R.id.topic_content)
    TextView topic_content;
    @BindView(R.id.topic_total)
    TextView topic_total;
    @BindView(R.id.btn_like)
    ImageView btn_like;
    @BindView(R.id.topic_name)
    TextView topic_name;
    PostLinnerAdapter adapter;
    /**
     * Set by setData. It is null until getDetail returns, and the scroll listener allows for that.
     */
    TopicBean bean;
    /**
     * Number of posts received from the server, counted before forbidden posts are removed, so
     * hidden posts still count when compared with the total.
     */
    int listSize = 0;
    /**
     * Cursor for the next page: the response's start when it is present, or else the id of the
     * last received post.
     */
    String lastId;
    /**
     * Remembers which text is shown, so setText runs only when the scroll crosses the threshold.
     */
    boolean isShowTitle = false;
    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        adapter = new PostLinnerAdapter(activity);
        adapter.setIsBlock(true);
        setAdapter(adapter);
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // show the topic title in the bar once the header has scrolled out of view
                int toppirce = topic_title.getMeasuredHeight() + ScreenUtil.getScalePxValue(46);
                // i1 is the vertical scroll position, and the threshold is the title's measured
                // height plus 46 scaled px. Example: a 60px title with a 46px scaled value
                // switches at a scroll y of 106.
                if(i1 >= toppirce ) {
                    if(!isShowTitle) {
                        isShowTitle = true;
                        topic_name.setText(bean != null ? bean.getTitle() : "话题");
                    }
                }else if(isShowTitle){
                    isShowTitle = false;
                    topic_name.setText("话题");
                }
            }
        });
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public void setData(TopicBean bean){
        this.bean = bean;
        topic_title.setText(bean.getTitle());
        // The cover view is hidden when the image string is empty or null, but the URI is set
        // either way.
        topic_img.setVisibility(TextUtils.isEmpty(bean.getCover_image_show()) ? View.GONE : View.VISIBLE);
        topic_img.setImageURI(bean.getCover_image_show());
        topic_content.setText(bean.getContent());
        setCollect(bean.getIs_collect());
    }
    public void refreshList(){
        if(BaseApplication.getInstance().isLogin()) {
            // idList is a field of the base view. For each hidden id, the first matching post is
            // removed, and the break stops the inner loop right after removeItem so the possibly
            // changed list is not iterated further.
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            for (String string : idList) {
                for (PostBean pb : adapter.getList()) {
                    if (string.equals(pb.getId())) {

                        adapter.removeItem(pb);
                        break;
                    }
                }
            }
        }
    }


    public void setTotal(String total){
        // Utils.numStyle formats the total before the fixed label is added in front of it.
        topic_total.setText("参与 " + Utils.numStyle(total));
    }

    public void setOnItemClickListener(OnPostItemClickListener listener ){
        adapter.setOnItemClickListener(listener);
    }
    public void appendList(List<PostBean> list,String startId){
        listSize += list.size();
        // Example: an empty start with posts ending in id "88" sets lastId to "88". An empty start
        // with an empty list keeps the previous lastId, and a non-empty start such as "120" wins
        // over both.
        lastId = TextUtils.isEmpty(startId) ? (list.isEmpty() ? lastId : list.get(list.size()-1).getId()) :startId;
        removePostForbiddenBean(list);
        adapter.appendList(list);
    }
    public void addList(List<PostBean> list,String startId){
        // A header load resets listSize instead of adding to it. A null list counts as 0 and
        // leaves lastId unchanged.
        listSize = list != null ? list.size() : 0;
        if(list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(startId) ? list.get(list.size() - 1).getId() :startId;
            removePostForbiddenBean(list);
        }
        removePostForbiddenBean(list);
        adapter.addList(list);
    }
    public int getSize(){
        return listSize;
    }
    public String getLastId(){
        return  lastId;
    }

    public void setCollect(String isCollect){
        // Only "1" shows the collected icon; null or any other value shows the other icon.
        btn_like.setBackgroundResource("1".equals(isCollect) ? R.drawable.icon_favo_n : R.drawable.icon_favo_topic);
    }
}
