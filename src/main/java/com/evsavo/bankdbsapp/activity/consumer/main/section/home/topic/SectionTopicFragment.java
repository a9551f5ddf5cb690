/*
 * Shows a pull-to-refresh list of topics for the section whose id is passed in, and pages through
 * the model's getTopicList 20 items at a time. newInstance stores the id in the argument bundle.
 * init reads the id back, wires this fragment as the view's swipe and item-click listener, and
 * then asks the view for a delayed refresh. A header refresh asks for the first page with start
 * "0" and replaces the list. A footer refresh passes the view's last item id to fetch the next
 * page and appends it. Both paths compare the view's item count with the server's total to decide
 * whether more pages can be loaded.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionTopicFragment extends BaseFragment<SectionTopicView,HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener{
    /**
     * Section id sent with every topic request. newInstance sets it directly, and init sets it
     * again from the arguments, so a fragment recreated through the empty constructor still gets
     * it.
     */
    String id;
    /**
     * The platform needs an empty public constructor to recreate the fragment. In that case the id
     * comes only from the arguments read in init.
     */
    public SectionTopicFragment() {
    }
    public static SectionTopicFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        SectionTopicFragment fragment = new SectionTopicFragment();
        fragment.setArguments(args);
        fragment.id = id;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_topic;
    }

    @Override
    protected void init() {
        id = getArguments().getString("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        // The listeners are registered first so that a refresh begun by refreshDelay reaches
        // onHeaderRefreshing.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object bean) {
        // The clicked item is cast to TopicBean and passed with the "block" tag, which
        // TopicDetailActivity keeps in its from field.
        TopicDetailActivity.start(getActivity(),(TopicBean) bean,"block");
    }
    @Override
    public void onHeaderRefreshing() {
        // Start "0" and page size "20" are passed as strings. bindUntilEvent(DETACH) ties the
        // request to the fragment, so its callbacks stop once the fragment detaches.
        m.getTopicList(id, "0", "20",bindUntilEvent(FragmentEvent.DETACH),new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(),false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                List<TopicBean > list = bean.getItems();
                // When the page is not empty, the first topic's id is stored for this section
                // under "topic_id". The key is the logged-in user's id, or "0" when nobody is
                // logged in.
                if(list != null && list.size() > 0){
                    db.insertOrUpdateSectionNew(isLogin() ? ((UserBean)getUserInfo()).getId() : "0",id,"topic_id",list.get(0).getId());
                }
                v.addList(bean.getItems());
                // Integer.parseInt needs a numeric total. Example: 20 items shown against a total
                // of "45" turns footer loading on, while 45 of "45" turns it off.
                if(v.getSize() < Integer.parseInt(bean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else {
                    // The extra item with id "-1" is appended only when something was loaded, so
                    // an empty result stays empty.
                    if(v.getSize() != 0 ) {
                        List<TopicBean> list1 = new ArrayList<>();
                        list1.add(new TopicBean("-1"));
                        v.appendList(list1);
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // Footer loading is turned off on failure, so a failed first page cannot be
                // followed by a next-page request.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The refresh indicator is stopped from onEnd, not from onNext or onFail.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // The next page is requested with the view's last item id in place of "0".
        m.getTopicList(id, v.getLastId(), "20",bindUntilEvent(FragmentEvent.DETACH),new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(),false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                v.appendList(bean.getItems());
                // Unlike the header path, the "-1" item is appended here without checking the
                // size.
                if(v.getSize() < Integer.parseInt(bean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else {
                    List<TopicBean> list = new ArrayList<>();
                    list.add(new TopicBean("-1"));
                    v.appendList(list);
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
}
