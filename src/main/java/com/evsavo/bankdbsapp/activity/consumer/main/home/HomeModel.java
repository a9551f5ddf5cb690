/*
 * Supplies the home tab's data as Rx streams: feed pages, topic and news pages, banners, and the
 * daily check-in with its monthly history. Every call passes its response through ResponseConvert
 * and then to subscriberObj with the caller's lifecycle transformer and subscriber. List calls
 * parse one named object under data into a PageItemsBean with a fastjson TypeReference, so the
 * item type survives.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.BannerApi;
import com.evsavo.bankdbsapp.api.IndexApi;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.bean.index.TimeBean;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

/**
 * Home tab lists, banners and the daily check-in. Lists are read from one key of data as a page.
 */
public class HomeModel extends BaseModel {

    public void getTypePostList(String type, String start, String limit, LifecycleTransformer<PageItemsBean<PostBean>> life, HttpSubscriber<PageItemsBean<PostBean>> listener) {
        // Delegates to the inherited getPostList, passing only the type and the paging values; the
        // three other arguments are left null.
        getPostList(type, null, null, null, start, limit, life, listener);
    }

    public void getTopicList(String blockId, String start, String limit, LifecycleTransformer<PageItemsBean<TopicBean>> life, HttpSubscriber<PageItemsBean<TopicBean>> listener) {
        // Unlike the admin version, no trailing flag is passed; topics are read from
        // data.topic_list.
        subscriberObj(TopicApi.getTopicList(blockId, null, start, limit).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                })), life, listener);
    }

    public void getNewsList(String blockId, String start, String limit, LifecycleTransformer<PageItemsBean<NewsBean>> life, HttpSubscriber<PageItemsBean<NewsBean>> listener) {
        // Same shape as the topic call, but it goes through NewsApi and reads data.news_list.
        subscriberObj(NewsApi.getNewsList(blockId, null, start, limit).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("news_list").toString(), new TypeReference<PageItemsBean<NewsBean>>() {
                })), life, listener);
    }

    /**
     * Only the items of data.banner_list are handed on; the user call gets public banners.
     */
    public void getBannerList(LifecycleTransformer<List<BannerBean>> life, HttpSubscriber<List<BannerBean>> listener) {
        // The banners arrive as a page, but only its items are passed on, so HomeFragment can hand
        // a plain list to HomeView.setBanner.
        subscriberObj(BannerApi.getHomeBannerList().map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("banner_list").toString(), new TypeReference<PageItemsBean<BannerBean>>() {
                }).getItems()), life, listener);
    }

    public void sign(LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        // Subscribers get the converted ResponseBean; nothing under data is parsed.
        subscriberObj(IndexApi.sign().map(new ResponseConvert()), life, listener);
    }

    /**
     * time is "yyyyMM"; the whole data object is the TimeBean.
     */
    public void checkinHistory(String time, LifecycleTransformer<TimeBean> life, HttpSubscriber<TimeBean> listener) {
        subscriberObj(IndexApi.checkinHistory(time).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().toString(), TimeBean.class)), life, listener);
    }
}
