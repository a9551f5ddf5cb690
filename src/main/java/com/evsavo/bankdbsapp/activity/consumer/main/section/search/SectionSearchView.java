/*
 * Shows the section search screen: a type label and input box, history and hot tag clouds, and one
 * results list whose adapter and layout follow a category index from 0 to 3. onAttach creates the
 * four result adapters, and every other method here that touches them depends on that. addList
 * replaces the results and resets the layout manager. appendList adds a further page to the
 * matching adapter, and both record a running count and a last id that getSize and getLastId
 * return for paging. showSearch brings the tag area back and empties every adapter, while
 * getSearch hides it as the query is read.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostGridAdapter;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.UserSearchAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnUserItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.weight.PostGridItemDecoration;
import com.evsavo.bankdbsapp.weight.flowlayout.FlowLayout;
import com.evsavo.bankdbsapp.weight.flowlayout.TagAdapter;
import com.evsavo.bankdbsapp.weight.flowlayout.TagFlowLayout;

import java.util.List;

import ww.com.core.ScreenUtil;

/**
 * @Description: View层
 */
public class SectionSearchView extends RefreshView {

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.txt_type)
    TextView txt_type;

    @BindView(R.id.ly_history_search)
    TagFlowLayout ly_history_search;
    @BindView(R.id.ly_hot_search)
    TagFlowLayout ly_hot_search;

    @BindView(R.id.tagLayout)
    LinearLayout tagLayout;
    @BindView(R.id.search_title_ly)
    RelativeLayout search_title_ly;

    @BindView(R.id.search_title)
    TextView search_title;

    @BindView(R.id.his_taglayout)
    LinearLayout his_taglayout;

    /**
     * Post results for category 2.
     */
    PostLinnerAdapter adapter;

    /**
     * User results for category 3; updateBean refreshes single entries in it.
     */
    UserSearchAdapter userSearchAdapter;

    /**
     * Topic results for category 1.
     */
    TopicAdapter topicAdapter;

    /**
     * Block results for category 0, shown in the two-column grid.
     */
    PostGridAdapter postGridAdapter;

    /**
     * Items received for the current search: addList sets it, appendList adds to it, and getSize
     * returns it.
     */
    int listSize = 0;
    /**
     * Read by obtainLayoutManager; only addList assigns it, while appendList uses its own index
     * argument instead.
     */
    int index = 0;//分类模块  0-3

    /**
     * Paging cursor: the lastId argument when non-empty, else the id of the last item in the
     * latest non-empty page; an empty page leaves it unchanged.
     */
    String lastId;

    /**
     * A single shared instance, so obtainLayoutManager can add and later remove the very same
     * object.
     */
    PostGridItemDecoration itemDecoration = new PostGridItemDecoration();

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_search;
    }

    @Override
    public void onAttach(Activity preActivity, View rootView) {
        super.onAttach(preActivity, rootView);
        // The four adapters are built on each attach; the setters and list methods below
        // dereference them.
        adapter = new PostLinnerAdapter(preActivity);
        topicAdapter=new TopicAdapter(preActivity);
        postGridAdapter = new PostGridAdapter(preActivity);
        userSearchAdapter=new UserSearchAdapter(preActivity);
    }


    @Override
    protected RecyclerView.LayoutManager obtainLayoutManager() {

        // Category 0 gets a two-column grid; every other index gets a single-column list.
        if (index==0) {
            GridLayoutManager manager = new GridLayoutManager(preActivity, 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = 1;
                    // View type 0 spans both columns as a full-width row; type 1 and any other
                    // type take one column, so two such items sit side by side.
                    switch (crv.getAdapter().getItemViewType(position)) {
                        case 0:
                            spanCount = 2;
                            break;
                        case 1:
                            spanCount = 1;
                            break;
                    }
                    return spanCount;
                }
            });
            // Skipped whenever crv already has any decoration, so switching to the grid again does
            // not stack the spacing.
            if (crv.getItemDecorationCount() == 0) {
                crv.addItemDecoration(itemDecoration);
            }

            return manager;
        }else{
            // Leaving category 0 removes the grid spacing; when it is not attached, nothing
            // changes.
            crv.removeItemDecoration(itemDecoration);
            return new LinearLayoutManager(getPreActivity());
        }
    }

    public void setBlock(boolean isVisibile, String text) {
        // Hiding also clears the title text, so no old title remains.
        search_title_ly.setVisibility(isVisibile ? View.VISIBLE : View.GONE);
        search_title.setText(isVisibile ? text : "");
    }

    public String getSearch() {
        // Reading the query also hides the tag area, so this call is part of starting a search,
        // not a plain getter.
        tagLayout.setVisibility(View.GONE);
        return getText(edt_search);
    }

    public void showSearch(int type) {
        tagLayout.setVisibility(View.VISIBLE);
        // Only the label changes here; the index field stays as it was until addList receives
        // results, and any value outside 0 to 3 leaves the label unchanged.
        switch (type) {
            case 0:
                //版块
                txt_type.setText("搜版块");
                break;
            case 1:
                //1搜索话题
                txt_type.setText("搜话题");
                break;
            case 2:
                //都是2搜索帖子
                txt_type.setText("搜帖子");
                break;
            case 3:
                //都是3搜索单个用户
                txt_type.setText("搜用户");
                break;

        }

        // Empties all four adapters, so no results from the previous search remain.
        adapter.cleanAllItems();
        topicAdapter.cleanAllItems();
        postGridAdapter.cleanAllItems();
        userSearchAdapter.cleanAllItems();
    }


    public void setSearch(String txt) {
        // Leading and trailing spaces are trimmed before the text goes into the box.
        edt_search.setText(txt.trim());
    }

    public void refreshList() {
        // Only for a logged-in user: each id returned by db.getForbbiden for that user's id is
        // matched against the posts in the post adapter.
        if (BaseApplication.getInstance().isLogin()){

            idList=db.getForbbiden(((UserBean)BaseApplication.getInstance().getUserInfo()).getId());
            // At most one post is removed per id; the break leaves the inner loop right after the
            // removal.
            for (String id : idList){
                for (PostBean postBean:adapter.getList()){
                    if (id.equals(postBean.getId())){
                        adapter.removeItem(postBean);
                        break;
                    }
                }
            }
        }
    }

    public void setOnPostItemClickListener(OnPostItemClickListener onPostItemClickListener) {
            adapter.setOnItemClickListener(onPostItemClickListener);
    }

    /**
     * Topic items and block grid items report clicks to the same listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){

        topicAdapter.setOnItemClickListener(onItemClickListener);

        postGridAdapter.setOnItemClickListener(onItemClickListener);

    }

    public void setOnUserItemClickListener(OnUserItemClickListener onUserItemClickListener) {
        userSearchAdapter.setOnItemClickListener(onUserItemClickListener);
    }

    public void appendList(int index, List<PostBean> list, List<TopicBean> topicList, List<BlockBean> blockList, List<FollowBean> userList, String lastId) {
        // The index argument picks which list is read; the other three lists are ignored.
        switch (index) {
            case 0:
                // Example: with 20 blocks already counted, a page of 10 blocks and an empty
                // lastId, listSize becomes 30 and lastId becomes the tenth block's id.
                listSize += blockList.size();
                if (blockList != null && blockList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?blockList.get(blockList.size() - 1).getId():lastId;
                }
                postGridAdapter.appendList(blockList);
                break;
            case 1:
                listSize += topicList.size();
                if (topicList != null && topicList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?topicList.get(topicList.size() - 1).getId():lastId;
                }
                topicAdapter.appendList(topicList);
                break;
            case 2:
                listSize += list.size();
                if (list != null && list.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?list.get(list.size() - 1).getId():lastId;
                    // The post page goes through removePostForbiddenBean before it is appended,
                    // after its size has already been added to listSize.
                    removePostForbiddenBean(list);
                }
                adapter.appendList(list);
                break;
            case 3:
                listSize += userList.size();
                if (userList != null && userList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?userList.get(userList.size() - 1).getId():lastId;
                }
                userSearchAdapter.appendList(userList);
                break;
        }
    }

    public void addList(int index, List<PostBean> list, List<TopicBean> topicList, List<BlockBean> blockList, List<FollowBean> userList, String lastId) {
        // The category is stored first so that obtainLayoutManager picks the grid or the list for
        // it.
        this.index=index;
        //重新设置查询版面的layoutManager
        crv.setLayoutManager(obtainLayoutManager());

        switch (index) {
            case 0:
                // Unlike appendList, the count is reset to this page's size; for example, a first
                // page of 10 gives a listSize of 10.
                listSize = blockList.size();
                if (blockList != null && blockList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?blockList.get(blockList.size() - 1).getId():lastId;
                }
                setAdapter(postGridAdapter);
                postGridAdapter.addList(blockList);

                break;
            case 1:
                listSize = topicList.size();
                if (topicList != null && topicList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?topicList.get(topicList.size() - 1).getId():lastId;
                }
                setAdapter(topicAdapter);
                topicAdapter.addList(topicList);
                break;
            case 2:
                // In every case the adapter is set on the list before its items are added.
                setAdapter(adapter);
                listSize = list.size();
                if (list != null && list.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?list.get(list.size() - 1).getId():lastId;
                    removePostForbiddenBean(list);
                }
                adapter.addList(list);

                break;
            case 3:
                listSize = userList.size();
                if (userList != null && userList.size()>0) {
                    this.lastId = TextUtils.isEmpty(lastId)?userList.get(userList.size() - 1).getId():lastId;
                }
                setAdapter(userSearchAdapter);
                userSearchAdapter.addList(userList);
                break;
        }

    }

    public void setHistoryTag(List<String> history) {
        // An empty history hides the whole history block and keeps the previous tag adapter;
        // otherwise a new adapter is built for this list.
        if (history.size() == 0) {
            his_taglayout.setVisibility(View.GONE);
        } else {
            his_taglayout.setVisibility(View.VISIBLE);
            LayoutInflater mInflater = LayoutInflater.from(preActivity);

            TagAdapter mAdapter = new TagAdapter<String>(history) {
                @Override
                public View getView(FlowLayout parent, int position, String model) {

                    // Each tag is a TextView inflated from search_bg, scaled with ScreenUtil.scale
                    // and labelled with its string.
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_bg, parent, false);
                    ScreenUtil.scale(tv);
                    tv.setText(model);
                    return tv;
                }
            };
            ly_history_search.setAdapter(mAdapter);
        }
    }


    /**
     * Unlike the history cloud, the hot tag area is never hidden here, even for an empty list.
     */
    public void setHotTag(List<String> hot) {

        LayoutInflater mInflater = LayoutInflater.from(preActivity);
        TagAdapter mAdapter = new TagAdapter<String>(hot) {
            @Override
            public View getView(FlowLayout parent, int position, String model) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_bg, parent, false);
                ScreenUtil.scale(tv);
                tv.setText(model);
                return tv;
            }
        };
        ly_hot_search.setAdapter(mAdapter);
    }


    /**
     * The same listener handles clicks in both the hot and the history tag clouds.
     */
    public void setOnTagClickListener(TagFlowLayout.OnTagClickListener onTagClickListener) {
        ly_hot_search.setOnTagClickListener(onTagClickListener);
        ly_history_search.setOnTagClickListener(onTagClickListener);
    }

    /**
     * Counts items as received, including posts later dropped by removePostForbiddenBean or
     * refreshList.
     */
    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    /**
     * Only the user adapter is updated; the other adapters are not touched.
     */
    public void updateBean(FollowBean bean) {
        userSearchAdapter.update(bean);

    }
}
