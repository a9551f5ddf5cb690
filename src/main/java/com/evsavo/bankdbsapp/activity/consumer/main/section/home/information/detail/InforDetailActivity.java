/*
 * Shows the detail of one news item. The start helpers pass an id and an optional from extra; init
 * reads both and requests the detail. On success the item is stored and handed to the view, and on
 * failure the screen closes. Tapping the source row opens the section home of the item's block.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.post.PostModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.news.NewsBean;

public class InforDetailActivity extends BaseActivity<InforDetailView, PostModel> {


    String id, from;

    NewsBean bean;

    /**
     * This overload sets no from extra, so from is null in init.
     */
    public static final void start(Activity from, String id) {
        Intent intent = new Intent(from, InforDetailActivity.class);
        intent.putExtra("id", id);
        from.startActivity(intent);
    }

    public static final void start(Activity from, String id, String fromNews) {
        Intent intent = new Intent(from, InforDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", fromNews);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    public void getDetail() {
        // Bound to DESTROY, so the response is dropped once the activity is destroyed.
        m.getNewsDetail(id, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<NewsBean>(this, true) {
            @Override
            public void onNext(NewsBean newsBean) {
                bean = newsBean;
                v.setData(newsBean, from);
            }

            @Override
            public void onFail(Throwable e) {

                super.onFail(e);
                // Closes the screen instead of leaving an empty detail page.
                finish();
            }
        });
    }

    @OnClick(R.id.infor_detail_from_ly)
    public void setSection() {
        // Relies on bean, which getDetail sets only after a successful response.
        SectionHomeActivity.start(this, bean.getBlock().getId());
    }
}
