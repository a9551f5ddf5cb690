/*
 * Lists a section's notices with pull-to-refresh and load-more paging, and lets the user open,
 * edit, add or delete them. Header refresh loads the first page of 20 through the view's addList.
 * Footer refresh requests the next 20 from the view's stored cursor through appendList, and both
 * decide from the server total whether more pages may load. Item taps, edits and deletes come back
 * through OnAuditItemClickListener, which init registers along with the refresh listener.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail.NoticeDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send.NoticeSendActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionHostNoticeActivity extends BaseActivity<SectionHostNoticeView, SectionModel> implements OnAuditItemClickListener, CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener {
    public static final void start(Activity context, String sectionId){
        Intent intent =new Intent(context,SectionHostNoticeActivity.class);
        intent.putExtra("id",sectionId);
        context.startActivity(intent);
    }

    /**
     * Section id from the Intent extra "id". It is sent with every list request and passed to the
     * send screen.
     */
    String id;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_host_notice;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnAuditItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a refresh on every resume, including the first one, so the list is loaded again
        // after returning from the detail or send screens.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object object) {
        NoticeDetailActivity.start(this,(NoticeBean)object);
    }

    @Override
    public void onEditClick(int position, Object object) {
        // Only editable notices or notices with status "2" can be edited
        NoticeBean bean = (NoticeBean) object;
        // When neither condition holds, the click does nothing.
        if("1".equals(bean.getEdit()) || "2".equals(bean.getStatus()))
        NoticeSendActivity.start(this,(NoticeBean) object,id);
    }

    @Override
    public void onDelClick(int position, Object object) {
        delNotice((NoticeBean) object);
    }

    @Override
    public void onHeaderRefreshing() {
        // Start "0" and size "20" request the first page. bindUntilEvent(DESTROY) drops the
        // response if the activity is destroyed first.
        m.getHostNoticeList(id, "0", "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeBean>>(this,false) {
            @Override
            public void onNext(PageItemsBean<NoticeBean> o) {
                v.addList(o.getItems(),o.getStart());
                // Example: with total "45" and 20 items loaded, 20 < 45, so load-more stays
                // enabled. Once the count reaches the total, a NoticeBean("-1") row is appended,
                // but only if the list is not empty, and load-more is turned off. total must parse
                // as an int.
                if(v.getSize() < Integer.parseInt(o.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else{
                    if(v.getSize() != 0){
                        List<NoticeBean> list = new ArrayList<>();
                        list.add(new NoticeBean("-1"));
                        v.appendList(list,o.getStart());
                    }

                    v.csrLayout.setFooterRefreshAble(false);
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Continues from the cursor the view kept from the previous page. Example with total 45:
        // 40 items plus 5 more reach 45, so the "-1" row is appended and load-more stops.
        m.getHostNoticeList(id, v.getLastId(), "20" , bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeBean>>(this,false) {
            @Override
            public void onNext(PageItemsBean<NoticeBean> o) {
                v.appendList(o.getItems(),o.getStart());

                if(v.getSize() < Integer.parseInt(o.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else{
                    List<NoticeBean> list = new ArrayList<>();
                    list.add(new NoticeBean("-1"));
                    v.appendList(list,o.getStart());
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.btn_add)
    public void add(){
        NoticeSendActivity.start(this,id);
    }



    public void delNotice(NoticeBean bean) {
        m.delNotice(bean.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this,true) {
            @Override
            public void onNext(ResponseBean o) {
                // On success the notice is removed from the adapter directly instead of reloading
                // the list, and a toast confirms the delete.
                v.removeItem(bean);
                ToastUtil.showToast("删除成功");
            }
        });

    }

}
