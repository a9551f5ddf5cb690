/*
 * Drives a search screen that can look for sections, topics, posts or users, either across the app
 * or inside one section passed in the launching intent. The type index chosen in the type dialog
 * selects the request type string, which section of the response is parsed and which list the view
 * shows; the same string also keys the hot-keyword request and the locally stored history. A
 * header refresh starts a new result page from offset "0" with the box text, and a footer refresh
 * appends the next page from the view's last id. Each response is dropped if the type changed
 * while it was in flight, and when every item is loaded a bean with id "-1" is appended as an end
 * marker and load-more is switched off.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnUserItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;
import com.evsavo.bankdbsapp.dialog.SearchTypeDialog;
import com.evsavo.bankdbsapp.dialog.UnfollowDialog;
import com.evsavo.bankdbsapp.util.SharedPrefsUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.weight.flowlayout.FlowLayout;
import com.evsavo.bankdbsapp.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionSearchActivity extends BaseActivity<SectionSearchView, BaseModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener, OnPostItemClickListener, OnUserItemClickListener {

    /**
     * Search type: 0 section, 1 topic, 2 post, 3 user; it starts at post, and init switches it to
     * section when no section id was passed.
     */
    int index = 2;
    @OnClick(R.id.search_ly)
    public void searchDialog(){
        // The dialog reports the picked type index, and setType updates the request string, the
        // view and the tag lists to match it.
        SearchTypeDialog.OnSubClickListener listener=new SearchTypeDialog.OnSubClickListener() {
            @Override
            public void onSearchType(int i) {
                setType(i);
            }
        };
        // Whether a section id is set is passed to the dialog, so it can tell an in-section search
        // from a global one.
        searchTypeDialog=SearchTypeDialog.newInstance(!TextUtils.isEmpty(block_id),listener);
        searchTypeDialog.show(getSupportFragmentManager(), SearchTypeDialog.class.getSimpleName());
    }


    /**
     * Type string that must stay in step with index; it is sent as the search type and also used
     * as the preference key holding that type's history.
     */
    String indexStr="post";
    /**
     * Hot keywords for the current type, replaced by each keyword response; the hot tag click
     * handler reads the tapped entry by position.
     */
    List<String> mHoyKeyword=new ArrayList<>();
    /**
     * Keyword of the last header refresh; footer pages reuse it, so editing the box without a new
     * search does not change what further pages return.
     */
    String keyword;

    SearchTypeDialog searchTypeDialog;
    UnfollowDialog unfollowDialog;
    ForbiddenDialog chatDialogFragment;
    /**
     * Parsed history behind the history tags, set by getSearchHistory and read by position when a
     * history tag is tapped.
     */
    List<String> mHistoryList;
    /**
     * Null or empty for a global search; otherwise it is sent with every search request to limit
     * results to that section.
     */
    String block_id;
    String block_name;
    /**
     * Opens a global search: no section id extra is put, so init starts in section search mode.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, SectionSearchActivity.class);
        activity.startActivity(intent);
    }

    //版块内搜索
    public static final void start(Activity activity,String id,String blocke_name) {
        Intent intent = new Intent(activity, SectionSearchActivity.class);
        intent.putExtra("block_id",id);
        intent.putExtra("block_name",blocke_name);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        // Both extras are null when the screen was opened by the one-argument start method.
        block_id =getIntent().getStringExtra("block_id");
        block_name =getIntent().getStringExtra("block_name");

        //如果有block_id,说明是在板块内部搜索
        if(TextUtils.isEmpty(block_id)){
            index=0;
            indexStr="block";
            v.showSearch(index);
        }
        // The view is told whether this is an in-section search and given the section name to
        // show.
        v.setBlock(!TextUtils.isEmpty(block_id),block_name);
        v.setOnSwipeRefreshListener(this);
        // History and hot keywords are loaded for the starting type, so the tags match the search
        // mode chosen just above.
        v.setHistoryTag(getSearchHistory());
        v.setOnPostItemClickListener(this);
        v.setOnItemClickListener(this);
        v.setOnUserItemClickListener(this);
        getKeyword();
        v.ly_hot_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Putting the tapped word in the box before searching lets onHeaderRefreshing read
                // it back as the keyword and save it to history.
                v.setSearch(mHoyKeyword.get(position));
                search();
                return false;
            }
        });

        v.ly_history_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                v.setSearch(mHistoryList.get(position));
                search();
                return false;
            }
        });
    }

    @OnClick(R.id.iv_iv_search_clean)
    public void clean(){
        cleanHistory();
        ToastUtil.showToast("清空成功");
    }

    @OnClick(R.id.search_cancel)
    public void search(){
        v.refreshDelay();
    }

    @OnClick({R.id.back_close,R.id.back_ly})
    public void back(){
        onBackPressed();
    }

    @Override
    public void onHeaderRefreshing() {
        // An empty keyword is still searched but is not saved, which keeps blank entries out of
        // the history.
        keyword=v.getSearch();
        if(!TextUtils.isEmpty(keyword)){
            saveSearchHistory(keyword);
        }
        // Captures the type at request time; if the user switches type before the reply arrives,
        // the reply is ignored instead of being parsed as the wrong bean type.
        final int reqIndex=index;
        // Offset "0" and page size "20" always load the first page, and the result replaces the
        // shown list through addList.
        m.search(indexStr,block_id, keyword, "0", "20", bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<ResponseBean>(this,false){
            @Override
            public void onNext(ResponseBean bean) {
                if(reqIndex!=index){
                    return;
                }
                PageItemsBean pageItemsBean;
                switch (index){
                    //版块
                    case 0:
                        // Each type reads its own object from the response data:
                        // search_result_block, _topic, _post or _user, parsed into a page of the
                        // matching bean type.
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_block").toString(),new TypeReference<PageItemsBean<BlockBean>>(){});
                        v.addList(index,null,null,pageItemsBean.getItems(),null,pageItemsBean.getStart());
                        // The total arrives as text and is parsed here, so a non-numeric total
                        // throws NumberFormatException. Example: a total of "45" with 20 items
                        // shown keeps load-more on; once shown reaches 45, the "-1" marker is
                        // appended and load-more is turned off.
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            // The end marker is only added to a non-empty list, so an empty search
                            // shows no marker row.
                            if(v.getSize()!=0){
                                List<BlockBean> listTag=new ArrayList<>();
                                listTag.add(new BlockBean("-1"));
                                v.appendList(index,null,null,listTag,null,pageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //帖子
                    case 2:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_post").toString(),new TypeReference<PageItemsBean<PostBean>>(){});
                        v.addList(index,pageItemsBean.getItems(),null,null,null,pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            if(v.getSize()!=0){
                                List<PostBean> listTag=new ArrayList<>();
                                listTag.add(new PostBean("-1"));
                                v.appendList(index,listTag,null,null,null,pageItemsBean.getStart());

                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //话题
                    case 1:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_topic").toString(),new TypeReference<PageItemsBean<TopicBean>>(){});
                        v.addList(index,null,pageItemsBean.getItems(),null,null,pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            if(v.getSize()!=0) {
                                List<TopicBean> listTag=new ArrayList<>();
                                listTag.add(new TopicBean("-1"));
                                v.appendList(index,null,listTag,null,null,pageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //用户
                    case 3:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_user").toString(),new TypeReference<PageItemsBean<FollowBean>>(){});
                        v.addList(index,null,null,null,pageItemsBean.getItems(),pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            if(v.getSize()!=0) {
                                List<FollowBean> listTag=new ArrayList();
                                listTag.add(new FollowBean("-1"));
                                v.appendList(index,null,null,null,listTag,pageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // On a failed request load-more is turned off, so no footer page is requested for
                // a list that never loaded.
                v.csrLayout.setFooterRefreshAble(false);

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onEnd runs after onNext or onFail and stops the refresh animation either way.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        final int reqIndex=index;
        // The view's last item id is used as the paging cursor, instead of a numeric offset, and
        // is sent with the stored keyword and the current type.
        m.search(indexStr,block_id, keyword, v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<ResponseBean>(this,false){
            @Override
            public void onNext(ResponseBean bean) {
                if(reqIndex!=index){
                    return;
                }
                PageItemsBean pageItemsBean;
                switch (index){
                    //版块
                    case 0:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_block").toString(),new TypeReference<PageItemsBean<BlockBean>>(){});
                        // Unlike the header path, each page here is appended to the list that is
                        // already shown.
                        v.appendList(index,null,null,pageItemsBean.getItems(),null,pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            if(v.getSize()!=0) {
                                List<BlockBean> listTag=new ArrayList<>();
                                listTag.add(new BlockBean("-1"));
                                v.appendList(index,null,null,listTag,null,pageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //帖子
                    case 2:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_post").toString(),new TypeReference<PageItemsBean<PostBean>>(){});
                        v.appendList(index,pageItemsBean.getItems(),null,null,null,pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            // When this page completes the list, the post marker is appended here
                            // without the non-empty check used by the section and topic cases.
                            List<PostBean> listTag=new ArrayList<>();
                            listTag.add(new PostBean("-1"));
                            v.appendList(index,listTag,null,null,null,pageItemsBean.getStart());
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //话题
                    case 1:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_topic").toString(),new TypeReference<PageItemsBean<TopicBean>>(){});
                        v.appendList(index,null,pageItemsBean.getItems(),null,null,pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            if(v.getSize()!=0) {
                                List<TopicBean> listTag=new ArrayList<>();
                                listTag.add(new TopicBean("-1"));
                                v.appendList(index,null,listTag,null,null,pageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                    //用户
                    case 3:
                        pageItemsBean= JSONObject.parseObject(bean.getData().getJSONObject("search_result_user").toString(),new TypeReference<PageItemsBean<FollowBean>>(){});
                        v.appendList(index,null,null,null,pageItemsBean.getItems(),pageItemsBean.getStart());
                        if(v.getSize()<Integer.parseInt(pageItemsBean.getTotal())){
                            v.csrLayout.setFooterRefreshAble(true);
                        }else{
                            List<FollowBean> listTag=new ArrayList();
                            listTag.add(new FollowBean("-1"));
                            v.appendList(index,null,null,null,listTag,pageItemsBean.getStart());
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                        break;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();

            }
        });
    }



    /**
     * Switching type does not search again; it only updates the request string, the shown list and
     * the hot and history tags for the new type. An index outside 0 to 3 is stored but leaves
     * indexStr unchanged.
     */
    public void setType(int i) {
        index=i;
        switch (index){
            case 0:
                indexStr="block";
                break;
            case 1:
                indexStr="topic";
                break;
            case 2:
                indexStr="post";
                break;
            case 3:
                indexStr="user";
                break;
        }
        v.showSearch(i);
        getKeyword();
        v.setHistoryTag(getSearchHistory());
    }

    //存储搜索记录
    public void saveSearchHistory(String ketWord){
        String data  = SharedPrefsUtil.getStringPreference(this, indexStr);
        String[] histories = data.split(",");
        List<String> dataList = new ArrayList<>(Arrays.asList(histories));
        //判断是否有本地历史记录,最多保留10条
        if(dataList.size() > 0) {
            for(int i=0;i<dataList.size();i++) {
                if(ketWord.equals(dataList.get(i))) {
                    dataList.remove(i);
                    break;
                }
            }
            // Only one entry is ever added, so removing one item from the end is enough to keep
            // the cap at 10.
            dataList.add(0, ketWord);
            if(dataList.size() > 10) {
                dataList.remove(dataList.size()-1);
            }
            StringBuilder sb  = new StringBuilder();
            for(int i=0;i<dataList.size();i++) {
                sb.append(dataList.get(i)+",");
            }
            SharedPrefsUtil.setStringPreference(this, indexStr, sb.toString());
        } else {
            // Reached only when split returned no parts, for example when the stored value is a
            // single comma.
            SharedPrefsUtil.setStringPreference(this, indexStr, ketWord);
        }
    }

    public List<String> getSearchHistory(){
        String data  = SharedPrefsUtil.getStringPreference(this, indexStr);
        // An empty stored value gives a new empty list and leaves mHistoryList as it was.
        if(TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            String[] histories = data.split(",");
             // Kept in the field so that the history tag click handler can map a tapped position
             // back to its text.
             mHistoryList = new ArrayList<>(Arrays.asList(histories));
            return mHistoryList;
        }
    }
    /**
     * Clears the stored history for the current type only; the other types keep theirs.
     */
    public void cleanHistory(){
        SharedPrefsUtil.setStringPreference(this, indexStr, "");
        v.setHistoryTag(new ArrayList<String>());
    }

    public void getKeyword(){
        // Hot keywords are requested for the current type string, and the handler keeps the result
        // so tag positions map to words.
        m.keyword(indexStr,bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<List<String>>(this,false){
            @Override
            public void onNext(List<String> result) {
                mHoyKeyword=result;
                v.setHotTag(mHoyKeyword);
            }
        });
    }


    @Override
    public void onItemClick(final int position, Object object) {

        // Result rows are routed by their bean type to the matching detail screen.
        if(object instanceof BlockBean){
            SectionHomeActivity.start(SectionSearchActivity.this, ((BlockBean) object).getId());
        }else if(object instanceof PostBean){
            PostDetailActivity.start(SectionSearchActivity.this, ((PostBean) object).getId());
        }else if(object instanceof TopicBean){
            TopicDetailActivity.start(SectionSearchActivity.this, (TopicBean) object);
        }else if(object instanceof FollowBean){
            PersonDetailActivity.start(SectionSearchActivity.this, ((FollowBean) object).getId());
        }
    }

    @Override
    public void onItemAttentionClick(final int position, Object object) {
        final FollowBean follow = (FollowBean) object;
        // An "is_follow" value of "1" means the user is already followed, so unfollowing first
        // asks for confirmation; any other value follows at once.
        if("1".equals(follow.getIs_follow())){
            sendPostDialog(follow);
        }else{
            followUser(follow);
        }
    }
    @Override
    public void onSectionClick(int position, Object object) {
        // Only post rows fire this callback, so the object is cast to PostBean to open its
        // section.
        SectionHomeActivity.start(SectionSearchActivity.this, ((PostBean) object).getBlock().getId());
    }

    @Override
    public void onSettingClick(int position, final Object object) {
        // Blocking and reporting need a logged-in user; otherwise the login screen opens and no
        // dialog is shown.
        if(!isLogin()){
            LoginActivity.start(SectionSearchActivity.this);
            return;
        }
        chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {
                // The post id and the current user's id are stored in the local blocked list, and
                // then the list is refreshed through the view.
                db.insertForbbidenList(((PostBean) object).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                v.refreshList();
            }

            @Override
            public void onReportClick() {
                ReportAcitivity.startPost(SectionSearchActivity.this, ((PostBean) object).getId(), ((PostBean) object).getTitle());
            }
        });
        chatDialogFragment.show(getSupportFragmentManager(), ForbiddenDialog.class.getSimpleName());

    }

    @Override
    public void onAvatarClick(int position, Object object) {
        PersonDetailActivity.start(SectionSearchActivity.this, ((PostBean) object).getUser().getId());
    }



    public void followUser(final FollowBean follow) {
        // The action is "del" when already followed and "add" otherwise; the same flag is read
        // again below, before it is flipped, so the toast matches the action sent.
        m.followUser(follow.getId(), "1".equals(follow.getIs_follow()) ? "del" : "add", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast("1".equals(follow.getIs_follow()) ? "取消关注用户成功" : "关注用户成功");
                // The flag is flipped locally only after the server succeeds, and updateBean
                // redraws that row with the new state.
                follow.setIs_follow("1".equals(follow.getIs_follow()) ? "0" : "1");
                v.updateBean(follow);
            }
        });
    }

    /**
     * Shows the unfollow confirmation; confirming calls followUser, which sends "del" because the
     * flag is still "1".
     */
    public void sendPostDialog(final FollowBean follow){
        unfollowDialog=UnfollowDialog.newInstance(new UnfollowDialog.OnSubClickListener() {
            @Override
            public void onClick() {
                followUser(follow);
            }
        });
        unfollowDialog.show(getSupportFragmentManager(), UnfollowDialog.class.getSimpleName());

    }


}
