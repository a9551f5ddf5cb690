/*
 * Wraps the post and news HTTP calls in Rx chains. Each method takes an observable from PostApi or
 * NewsApi and maps it through ResponseConvert. It may then reshape the result, and it passes the
 * chain, the caller's lifecycle transformer and the subscriber to the inherited subscriberObj.
 * Detail and save calls pull a named object out of the response data and parse it into a bean.
 * delete and postOpt reduce the response to true, and the other calls hand the ResponseBean on
 * unchanged.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import rx.functions.Func1;

public class PostModel extends BaseModel {

    /**
     * The bean comes from the "post" object inside the response data, which is turned back into a
     * string and parsed with a TypeReference. If that key is absent, the exception thrown inside
     * map goes to the subscriber's error path instead of onNext.
     */
    public void getPostDetail(String postId, LifecycleTransformer<PostBean> transformer, HttpSubscriber<PostBean> subscriber) {
        subscriberObj(PostApi.getPostDetail(postId)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PostBean>() {
                    @Override
                    public PostBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post").toString(), new TypeReference<PostBean>() {
                        });
                    }
                }), transformer, subscriber);
    }

    /**
     * parentId goes to PostApi unchanged; the detail screen passes null for a top-level comment
     * and a comment id for a reply.
     */
    public void comment(String postId, String parentId, String content, LifecycleTransformer<ResponseBean> transformer, HttpSubscriber<ResponseBean> subscriber) {
        subscriberObj(PostApi.comment(postId, parentId, content)
                .map(new ResponseConvert()), transformer, subscriber);
    }

    /**
     * Creates a post from the section, title, content, an images JSON string and a video URL. It
     * returns the saved post, parsed from the "post" key the same way as getPostDetail.
     */
    public void send(String section, String title, String content, String imagesJson, String videoUrl, LifecycleTransformer<PostBean> transformer, HttpSubscriber<PostBean> subscriber) {
        subscriberObj(PostApi.save(section, title, content, imagesJson, videoUrl)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PostBean>() {
                    @Override
                    public PostBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post").toString(), new TypeReference<PostBean>() {
                        });
                    }
                }), transformer, subscriber);
    }

    public void likePost(String postId, String opt, LifecycleTransformer<ResponseBean> transformer, HttpSubscriber<ResponseBean> subscriber) {
        subscriberObj(PostApi.likePost(postId, opt)
                .map(new ResponseConvert()), transformer, subscriber);
    }

    public void collectPost(String postId, String opt, LifecycleTransformer<ResponseBean> transformer, HttpSubscriber<ResponseBean> subscriber) {
        subscriberObj(PostApi.collectPost(postId, opt)
                .map(new ResponseConvert()), transformer, subscriber);
    }

    /**
     * Only reaching this map step matters; the response body is dropped and the subscriber
     * receives true.
     */
    public void delete(String postId, LifecycleTransformer<Boolean> transformer, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(PostApi.delete(postId)
                .map(new ResponseConvert())
                .map(responseBean -> true), transformer, subscriber);
    }

    /**
     * field names the flag and opt the direction; the detail screen sends "quality" or "top" with
     * "add" or "del".
     */
    public void postOpt(String postId, String field, String opt, LifecycleTransformer<Boolean> transformer, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(PostApi.postOpt(postId, field, opt)
                .map(new ResponseConvert())
                .map(responseBean -> true), transformer, subscriber);
    }

    /**
     * Goes through NewsApi and reads the "news" object instead of "post"; the postId argument is
     * used as the news id.
     */
    public void getNewsDetail(String postId, LifecycleTransformer<NewsBean> transformer, HttpSubscriber<NewsBean> subscriber) {
        subscriberObj(NewsApi.getNewsDetail(postId)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, NewsBean>() {
                    @Override
                    public NewsBean call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("news").toString(), new TypeReference<NewsBean>() {
                        });
                    }
                }), transformer, subscriber);
    }
}
