/*
 * Builds topic requests: listing, collect, save, delete and detail. Each method fills a new
 * AjaxParams and passes it, with a path from BaseApi.getActionUrl, to BaseApi.request. Only
 * getTopicList can pass a third flag argument, and sendTopic is the only call here that can attach
 * a file.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class TopicApi extends BaseApi {

    public static final Observable<ResponseBody> getTopicList(String blockId, String type, String start, String limit) {
        // Delegates with isAdmin false.
        return getTopicList(blockId, type, start, limit,false);
    }

    public static final Observable<ResponseBody> getTopicList(String blockId, String type, String start, String limit, boolean isAdmin) {
        final AjaxParams params = new AjaxParams();
        // block_id and type are skipped when null or empty. start and limit are always sent.
        if (!TextUtils.isEmpty(blockId))
            params.addParameters("block_id", blockId);
        if (!TextUtils.isEmpty(type))
            params.addParameters("type", type);
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/topic/list"), params, isAdmin);
    }

    public static final Observable<ResponseBody> likeTopic(String id, String opt) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id",id);
        params.addParameters("opt",opt);

        return BaseApi.request(BaseApi.getActionUrl("/topic/collect"),params);
    }

    /**
     * @param coverImage isAddImage 为 true 时为封面的本地path，否则直接作为参数上传
     */
    public static final Observable<ResponseBody> sendTopic(String id, String blockId, String title,  String coverImage ,String content, boolean isAddImage) {
        final AjaxParams params = new AjaxParams();
        // id is included only when non-empty, so the save carries an id only when one is supplied.
        if (!TextUtils.isEmpty(id)) {
            params.addParameters("id", id);
        }
        params.addParameters("block_id", blockId);
        params.addParameters("title", title);
        // With isAddImage true, coverImage is read as a local path and attached as an image/jpeg
        // file part, and a null path makes new File throw NullPointerException. Otherwise the
        // string itself is sent as cover_image.
        if (isAddImage)
            params.addParametersFile("cover_image", new File(coverImage),"image/jpeg");
        else
            params.addParameters("cover_image", coverImage);
        params.addParameters("content", content);

        return BaseApi.request(BaseApi.getActionUrl("/topic/save"), params);
    }

    public static final Observable<ResponseBody> delTopic( String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id",id);

        return BaseApi.request(BaseApi.getActionUrl("/topic/del"), params);
    }

    public static final Observable<ResponseBody> topicDetail(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id",id);

        return BaseApi.request(BaseApi.getActionUrl("/topic/detail"), params);
    }

}
