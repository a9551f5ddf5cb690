/*
 * Shared data layer for presenters. Each method takes an API Observable of raw responses and maps
 * it through ResponseConvert, which throws on failure. Most then add a second map that parses
 * data, or a named child of it, into a bean with fastjson. subscriberObj applies RxHelper.cutMain
 * and the caller's lifecycle transformer, then subscribes the HttpSubscriber. Results, errors from
 * either map step, and dialog handling therefore all go through that subscriber.
 */
package com.evsavo.bankdbsapp.base;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.CaptchaApi;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.bean.CaptchaBean;
import com.evsavo.bankdbsapp.bean.FileBean;
import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.bean.SysBean;
import com.evsavo.bankdbsapp.bean.SystemBean;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.ww.http.rx.RxHelper;

import java.util.List;

import mvp.model.IModel;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class BaseModel implements IModel {

    @Override
    public void onAttach(Context context) {

    }


    /**
     * Unlike most methods here, this parses the whole data object rather than a named child.
     */
    public void getSystemSet(LifecycleTransformer<SystemBean> life, HttpSubscriber<SystemBean> listener) {
        subscriberObj(CommonApi.systemSet()
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, SystemBean>() {
                    @Override
                    public SystemBean call(ResponseBean t) {
                        return JSONObject.parseObject(t.getData().toString(), SystemBean.class);
                    }
                }), life, listener);

    }
    /**
     * Also parses the whole data object, into SysBean.
     */
    public void config(LifecycleTransformer<SysBean> life, HttpSubscriber<SysBean> listener) {
        subscriberObj(CommonApi.config()
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, SysBean>() {
                    @Override
                    public SysBean call(ResponseBean t) {
                        return JSONObject.parseObject(t.getData().toString(), SysBean.class);
                    }
                }), life, listener);

    }

    /**
     * The arguments go to PostApi.getPostList in the same order. The "post_list" child is parsed
     * as a page of PostBean, and the TypeReference keeps the generic type that a Class literal
     * would lose.
     */
    public void getPostList(String topic_id, String faburen_id, String payload, String sort, String page, String pagesize, LifecycleTransformer<PageItemsBean<PostBean>> life, HttpSubscriber<PageItemsBean<PostBean>> listener) {
        subscriberObj(PostApi.getPostList(topic_id,
                faburen_id,
                payload,
                sort,
                page,
                pagesize)
                .map(new ResponseConvert()).map(new Func1<ResponseBean, PageItemsBean<PostBean>>() {
                    @Override
                    public PageItemsBean<PostBean> call(ResponseBean responseBean) {
                        // fastjson's getJSONObject returns null for a missing key, so toString
                        // then throws a NullPointerException, which is delivered to onError.
                        PageItemsBean<PostBean> pageItemsBean = JSONObject.parseObject(responseBean.getData().getJSONObject("post_list").toString(), new TypeReference<PageItemsBean<PostBean>>() {
                        });

                        return pageItemsBean;
                    }
                }), life, listener);

    }

    /**
     * path and stype go to CommonApi.fileUpload, and the response's "file" child is parsed into a
     * FileBean.
     */
    public void fileUpload(String path, String stype, LifecycleTransformer<FileBean> life, HttpSubscriber<FileBean> listener) {
        subscriberObj(CommonApi.fileUpload(
                path, stype
        )
                .map(new ResponseConvert()).map(new Func1<ResponseBean, FileBean>() {
                    @Override
                    public FileBean call(ResponseBean responseBean) {
                        FileBean fileBean = JSONObject.parseObject(responseBean.getData().getJSONObject("file").toString(), new TypeReference<FileBean>() {
                        });

                        return fileBean;
                    }
                })
                , life, listener);

    }

    /**
     * Reads the "result" child into a NewBean; getAdminNewData below does the same against a
     * different endpoint and argument.
     */
    public void getNewData(String style, LifecycleTransformer<NewBean> life, HttpSubscriber<NewBean> listener) {
        subscriberObj(CommonApi.newData(style)
                .map(new ResponseConvert()).map(new Func1<ResponseBean, NewBean>() {
                    @Override
                    public NewBean call(ResponseBean responseBean) {
                        NewBean newBean = JSONObject.parseObject(responseBean.getData().getJSONObject("result").toString(), new TypeReference<NewBean>() {
                        });

                        return newBean;
                    }
                }), life, listener);

    }

    public void getAdminNewData(String groupid, LifecycleTransformer<NewBean> life, HttpSubscriber<NewBean> listener) {
        subscriberObj(CommonApi.adminNewData(groupid)
                .map(new ResponseConvert()).map(new Func1<ResponseBean, NewBean>() {
                    @Override
                    public NewBean call(ResponseBean responseBean) {
                        NewBean newBean = JSONObject.parseObject(responseBean.getData().getJSONObject("result").toString(), new TypeReference<NewBean>() {
                        });

                        return newBean;
                    }
                }), life, listener);

    }

    public void getCommentList(String sort, String page, String pagesize, LifecycleTransformer<PageItemsBean<CommentBean>> life, HttpSubscriber<PageItemsBean<CommentBean>> listener) {
        subscriberObj(PostApi.getCommentList(sort, page, pagesize)
                .map(new ResponseConvert()).map(new Func1<ResponseBean, PageItemsBean<CommentBean>>() {
                    @Override
                    public PageItemsBean<CommentBean> call(ResponseBean responseBean) {
                        PageItemsBean<CommentBean> pageItemsBean = JSONObject.parseObject(responseBean.getData().getJSONObject("comment_list").toString(), new TypeReference<PageItemsBean<CommentBean>>() {
                        });

                        return pageItemsBean;
                    }
                }), life, listener);

    }

    /**
     * There is no second map, so the listener receives the whole ResponseBean once it has passed
     * the success check.
     */
    public void getCaptcha(String captcha_id, String geetest_challenge, String geetest_validate, String geetest_seccode, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        subscriberObj(CaptchaApi.getCaptcha(captcha_id, geetest_challenge, geetest_validate, geetest_seccode).map(new ResponseConvert()), life, listener);
    }

    public void followUser(String mettor_id, String state, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        subscriberObj(UserApi.followUser(mettor_id, state).map(new ResponseConvert()), life, listener);

    }

    public void commentDelete(String comment_id, LifecycleTransformer<Boolean> life, HttpSubscriber<Boolean> listener) {
        // The response content is ignored. true is emitted once ResponseConvert accepts the
        // response, and a failure arrives through onError rather than as false.
        subscriberObj(PostApi.commentDelete(comment_id).map(new ResponseConvert()).map(responseBean -> true), life, listener);

    }

    /**
     * Returns the raw bean, so callers parse data themselves.
     */
    public void search(String topic_id, String user_id, String sort ,String page, String page_size, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        subscriberObj(CommonApi.search(topic_id, user_id, sort, page, page_size
        ).map(new ResponseConvert()), life, listener);

    }
    public void getImageCaptcha(LifecycleTransformer<CaptchaBean> life, HttpSubscriber<CaptchaBean> listener) {
        subscriberObj(CommonApi.getImageCaptcha().map(new ResponseConvert()).map(new Func1<ResponseBean, CaptchaBean>() {
            @Override
            public CaptchaBean call(ResponseBean responseBean) {
                // The "verify" child of data becomes the CaptchaBean.
                CaptchaBean captchaBean = JSONObject.parseObject(responseBean.getData().getJSONObject("verify").toString(), new TypeReference<CaptchaBean>() {
                });

                return captchaBean;
            }
        }), life, listener);

    }

    /**
     * RxHelper.cutMain is applied first, then the lifecycle transformer, which lets the caller's
     * lifecycle end the stream. Subscribing last calls HttpSubscriber.onStart, which shows its
     * dialog. The returned Subscription can be used to unsubscribe, but the request methods here
     * do not keep it.
     */
    public <T> Subscription subscriberObj(Observable<T> responseBeanObservable, LifecycleTransformer<T> lifecycleTransformer, HttpSubscriber<T> listener) {

        return responseBeanObservable
                .compose(RxHelper.cutMain())
                .compose(lifecycleTransformer).subscribe(listener);

    }

    public void keyword(String key , LifecycleTransformer<List<String>> life, HttpSubscriber<List<String>> listener) {
        subscriberObj(CommonApi.keyword(key).map(new ResponseConvert()).map(new Func1<ResponseBean, List<String>>() {
            @Override
            public List<String> call(ResponseBean responseBean) {
                // "keyword" is read as a JSON array and parsed into a list of strings.
                List<String> newBean = JSONObject.parseObject(responseBean.getData().getJSONArray("keyword").toString(), new TypeReference<List<String>>() {
                });

                return newBean;
            }
        }), life, listener);

    }

}
