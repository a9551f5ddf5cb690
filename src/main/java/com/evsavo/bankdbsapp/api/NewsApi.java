/*
 * Builds the news requests for listing, detail, save and delete. Each method fills a new
 * AjaxParams, gets a path from BaseApi.getActionUrl and passes both to BaseApi.request, returning
 * its Observable unparsed. Methods with an admin flag pass it to request as a third argument.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class NewsApi extends BaseApi {

    /**
     * Delegates with isAdmin false, so the parameters match the five-argument form.
     */
    public static final Observable<ResponseBody> getNewsList(String blockId, String type, String start, String limit) {
        return getNewsList(blockId, type, start, limit,false);
    }

    public static final Observable<ResponseBody> getNewsList(String blockId, String type, String start, String limit, boolean isAdmin) {
        final AjaxParams params = new AjaxParams();
        // TextUtils.isEmpty is true for null and for "", so block_id and type are left out in
        // those cases. start and limit are always added.
        if (!TextUtils.isEmpty(blockId))
            params.addParameters("block_id", blockId);
        if (!TextUtils.isEmpty(type))
            params.addParameters("type", type);
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/news/newsList"), params, isAdmin);
    }

    public static final Observable<ResponseBody> getNewsDetail(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return BaseApi.request(BaseApi.getActionUrl("/news/detail"), params);
    }

    /**
     * Uses the same path and parameter as getNewsDetail; only the extra true argument to request
     * differs.
     */
    public static final Observable<ResponseBody> getAdminNewsDetail(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return BaseApi.request(BaseApi.getActionUrl("/news/detail"), params, true);
    }

    public static final Observable<ResponseBody> sendNews(String id, String blockId, String title, String coverImage, String content) {
        final AjaxParams params = new AjaxParams();
        // id is added only when non-empty, so the save call carries an id only when one is
        // supplied.
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("block_id", blockId);
        params.addParameters("title", title);
        params.addParameters("cover_image", coverImage);
        params.addParameters("content", content);

        return BaseApi.request(BaseApi.getActionUrl("/news/save"), params);
    }

    public static final Observable<ResponseBody> delNews(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return BaseApi.request(BaseApi.getActionUrl("/news/del"), params);
    }
}
