/*
 * Wraps the REST calls for blocks, notices, news, topics and posts. Each method builds an
 * Observable from an API call and runs it through ResponseConvert. Read requests then map the
 * response's data object to a typed bean before the chain, the lifecycle transformer and the
 * subscriber go to subscriberObj. Follow, like, send and delete requests stop after
 * ResponseConvert, so their subscriber receives the ResponseBean itself. Paging arguments are
 * passed on unchanged as strings, and the class holds no state, so calls are independent and can
 * come in any order.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import rx.functions.Func1;

public class SectionModel extends BaseModel {

    /**
     * Parses the data's "block_list" object into a page of BlockBean. The anonymous TypeReference
     * subclass keeps the generic element type, so fastjson builds BlockBean items rather than
     * plain maps.
     */
    public void getBlockList(String page, String size, LifecycleTransformer<PageItemsBean<BlockBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<BlockBean>> subscriber){
        subscriberObj(BlockApi.getBlockList(page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<BlockBean>>() {
                    @Override
                    public PageItemsBean<BlockBean> call(ResponseBean responseBean) {
                        // If "block_list" is absent, getJSONObject returns null and toString()
                        // throws. Because this runs inside map, Rx delivers that exception to the
                        // subscriber's error path instead of emitting a page.
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("block_list").toString(), new TypeReference<PageItemsBean<BlockBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }
    /**
     * Parses the same way as getBlockList, but the request goes to UserApi.getUserBlockList. The
     * response must still carry its page under "block_list".
     */
    public void getUserBlockList(String page, String size, LifecycleTransformer<PageItemsBean<BlockBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<BlockBean>> subscriber){
        subscriberObj(UserApi.getUserBlockList(page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<BlockBean>>() {
                    @Override
                    public PageItemsBean<BlockBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("block_list").toString(), new TypeReference<PageItemsBean<BlockBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }
    /**
     * Reads a single block from the data's "block" key, so no page or size arguments are taken.
     */
    public void getBlockDetail(String blockId, LifecycleTransformer<BlockDetailBean> lifecycleTransformer, HttpSubscriber<BlockDetailBean> subscriber){
        subscriberObj(BlockApi.getBlockDetail(blockId).map(new ResponseConvert())
                .map(new Func1<ResponseBean, BlockDetailBean>() {
                    @Override
                    public BlockDetailBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("block").toString(), new TypeReference<BlockDetailBean>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }


    /**
     * Delegates to getPostList with the given block id and type, passing null for the third and
     * fourth arguments.
     */
    public void getTypePostList(String blockId, String type, String page, String size, LifecycleTransformer<PageItemsBean<PostBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<PostBean>> subscriber){
        getPostList(blockId,type,null,null,page,size,lifecycleTransformer,subscriber);
    }
    /**
     * Delegates to getPostList with the fixed string "new" in the first position and the topic id
     * in the third. Type and the fourth argument are null, so one post-list call serves both block
     * and topic listings.
     */
    public void getTopicPostList(String topicId, String page, String size, LifecycleTransformer<PageItemsBean<PostBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<PostBean>> subscriber){
        getPostList("new",null,topicId,null,page,size,lifecycleTransformer,subscriber);
    }

    public void followBlock(String blockId, String is_followed, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        // is_followed is passed through as given, and the subscriber gets the converted
        // ResponseBean with no further parsing.
        subscriberObj(BlockApi.followBlock(blockId, is_followed).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }
    /**
     * Requests notices with the fixed second argument "1". getHostNoticeList is identical except
     * that it passes "2", and both read the page from "notice_list".
     */
    public void getNoticeList(String blockId,String page,String size, LifecycleTransformer<PageItemsBean<NoticeBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<NoticeBean>> subscriber){
        subscriberObj(NoticeApi.getNoticeList(blockId, "1", page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<NoticeBean>>() {
                    @Override
                    public PageItemsBean<NoticeBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("notice_list").toString(), new TypeReference<PageItemsBean<NoticeBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }

    /**
     * Shares its parsing with getNoticeList and differs only in the fixed argument, so any change
     * to notice parsing must be made in both.
     */
    public void getHostNoticeList(String blockId,String page,String size, LifecycleTransformer<PageItemsBean<NoticeBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<NoticeBean>> subscriber){
        subscriberObj(NoticeApi.getNoticeList(blockId, "2", page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<NoticeBean>>() {
                    @Override
                    public PageItemsBean<NoticeBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("notice_list").toString(), new TypeReference<PageItemsBean<NoticeBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }

    /**
     * Fetches one notice through BlockApi rather than NoticeApi and reads it from the "notice"
     * key.
     */
    public void getNoticeDetail(String noticeId, LifecycleTransformer<NoticeBean> lifecycleTransformer, HttpSubscriber<NoticeBean> subscriber){
        subscriberObj(BlockApi.getNoticeDetail(noticeId).map(new ResponseConvert())
                .map(new Func1<ResponseBean, NoticeBean>() {
                    @Override
                    public NoticeBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("notice").toString(), new TypeReference<NoticeBean>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }
    public void getNewsList(String blockId, String page,String size, LifecycleTransformer<PageItemsBean<NewsBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<NewsBean>> subscriber){
        // Passing null for the status argument is what separates this from getAuditNewsList, which
        // sends a caller-supplied status to the same endpoint.
        subscriberObj(NewsApi.getNewsList(blockId,null, page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<NewsBean>>() {
                    @Override
                    public PageItemsBean<NewsBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("news_list").toString(), new TypeReference<PageItemsBean<NewsBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }
    /**
     * Sends the is_followed flag string to TopicApi.likeTopic unchanged, and the subscriber
     * receives the bare ResponseBean.
     */
    public void likeTopic(String topicId, String is_followed, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(TopicApi.likeTopic(topicId, is_followed).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }
    /**
     * All five values go to NewsApi.sendNews as given, with imgUrls as a single string, and no
     * result body is parsed.
     */
    public void sendNews(String title, String source, String url, String imgUrls , String blockId, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(NewsApi.sendNews(title, source, url, imgUrls, blockId).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }

    /**
     * The blank flag and userId are forwarded as they are. As with the other write calls, only
     * ResponseConvert runs on the reply.
     */
    public void sendTopic(String title, String content, String imgUrls, String topicId, String userId,boolean blank, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(TopicApi.sendTopic(title, content, imgUrls,topicId,userId,blank).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }

    /**
     * Lists topics for a block, filtered by the caller's status string, and parses them from
     * "topic_list".
     */
    public void getAuditTopicList(String blockId,String status,String page,String size, LifecycleTransformer<PageItemsBean<TopicBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<TopicBean>> subscriber){
        subscriberObj(TopicApi.getTopicList(blockId,status,page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<TopicBean>>() {
                    @Override
                    public PageItemsBean<TopicBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }

    public void getAuditNewsList(String blockId,String status,String page,String size, LifecycleTransformer<PageItemsBean<NewsBean>> lifecycleTransformer, HttpSubscriber<PageItemsBean<NewsBean>> subscriber){
        // Uses the same endpoint as getNewsList but with a caller-supplied status. The page is
        // still read from "news_list".
        subscriberObj(NewsApi.getNewsList(blockId,status,page,size).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<NewsBean>>() {
                    @Override
                    public PageItemsBean<NewsBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("news_list").toString(), new TypeReference<PageItemsBean<NewsBean>>() {
                        });
                    }
                }), lifecycleTransformer,subscriber);
    }

    /**
     * Deletes by id and reports only the converted ResponseBean. The three delete methods differ
     * only in the API class they call.
     */
    public void delTopic(String topicId, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(TopicApi.delTopic(topicId).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }
    public void delNotice(String noticeId, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(NoticeApi.delNotice(noticeId).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }

    public void delNews(String newsId, LifecycleTransformer<ResponseBean> lifecycleTransformer, HttpSubscriber<ResponseBean> subscriber){
        subscriberObj(NewsApi.delNews(newsId).map(new ResponseConvert()), lifecycleTransformer,subscriber);
    }

    /**
     * Reads one topic from the data's "topic" key into a TopicBean.
     */
    public void getTopicDetail(String topicId,LifecycleTransformer<TopicBean> lifecycleTransformer,HttpSubscriber<TopicBean> subscriber){
        subscriberObj(TopicApi.topicDetail(topicId).map(new ResponseConvert())
                .map(new Func1<ResponseBean, TopicBean>() {
                    @Override
                    public TopicBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic").toString(), new TypeReference<TopicBean>() {
                        });
                    }
                }),lifecycleTransformer,subscriber);
    }
}
