/*
 * Builds the forum post requests: filtered listing, detail, comment listing and posting, saving,
 * collect and like toggles, deletion of posts and comments, and a generic action call. Each method
 * fills a new AjaxParams and passes it, with a path from BaseApi.getActionUrl, to the two-argument
 * BaseApi.request. None of them sends the third flag argument that the admin calls in other files
 * use.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class PostApi extends BaseApi {

    public static final Observable<ResponseBody> getPostList(String type, String block_id, String topic_id,String is_quality, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        // type, start and limit are always added. block_id, topic_id and is_quality are each
        // skipped when null or empty, so any of the three filters can be left out on its own.
        params.addParameters("type",type);
        if (!TextUtils.isEmpty(block_id))
            params.addParameters("block_id", block_id);
        if (!TextUtils.isEmpty(topic_id))
            params.addParameters("topic_id",topic_id);
        if (!TextUtils.isEmpty(is_quality))
            params.addParameters("is_quality",is_quality);
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/post/list"), params);
    }

    public static final Observable<ResponseBody> getPostDetail(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return BaseApi.request(BaseApi.getActionUrl("/post/detail"), params);
    }

    public static final Observable<ResponseBody> getCommentList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/post/commentList"), params);
    }


    /**
     * @param id         帖子id
     * @param comment_id 评论id，可为空
     * @param content    内容
     */
    public static final Observable<ResponseBody> comment(String id, String comment_id, String content) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        // A null or empty comment_id leaves the field out, so the same call sends a comment either
        // with or without a comment_id.
        if (!TextUtils.isEmpty(comment_id))
            params.addParameters("comment_id", comment_id);
        params.addParameters("content", content);

        return BaseApi.request(BaseApi.getActionUrl("/post/comment"), params);
    }

    public static final Observable<ResponseBody> save(String block_id, String topic_id, String title, String content, String coverImage) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("block_id", block_id);
        // Only topic_id is optional. block_id, title, content and cover_image are sent even when
        // they are null or empty.
        if (!TextUtils.isEmpty(topic_id))
            params.addParameters("topic_id", topic_id);
        params.addParameters("title", title);
        params.addParameters("content", content);
        params.addParameters("cover_image", coverImage);

        return BaseApi.request(BaseApi.getActionUrl("/post/save"), params);
    }

    public static final Observable<ResponseBody> collectPost(String id, String opt) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        // opt is passed through unchanged. collectPost and likePost build the same parameters and
        // differ only in the action path.
        params.addParameters("opt", opt);

        return BaseApi.request(BaseApi.getActionUrl("/post/collect"), params);
    }


    public static final Observable<ResponseBody> likePost(String id, String opt) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("opt", opt);

        return BaseApi.request(BaseApi.getActionUrl("/post/like"), params);
    }

    public static final Observable<ResponseBody> delete(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        return BaseApi.request(BaseApi.getActionUrl("/post/del"), params);
    }


    public static final Observable<ResponseBody> commentDelete(String comment_id) {
        final AjaxParams params = new AjaxParams();
        // The comment id is sent under the key "id", the same key that getPostDetail and delete
        // use for a post id.
        params.addParameters("id", comment_id);
        return BaseApi.request(BaseApi.getActionUrl("/post/delComment"), params);
    }

    public static final Observable<ResponseBody> postOpt(String id, String action, String opt) {
        final AjaxParams params = new AjaxParams();
        // action and opt are forwarded as given, so the one path /post/opt takes whatever action
        // value the caller supplies.
        params.addParameters("id", id);
        params.addParameters("action", action);
        params.addParameters("opt", opt);

        return BaseApi.request(BaseApi.getActionUrl("/post/opt"), params);
    }
}
