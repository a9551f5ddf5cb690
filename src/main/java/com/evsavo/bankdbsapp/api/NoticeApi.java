/*
 * Builds the notice requests, with save, list and delete calls for both block notices and system
 * notices. Every method fills a new AjaxParams and passes it, with a path from
 * BaseApi.getActionUrl, to BaseApi.request. The system-notice save and delete calls and
 * getSysNoticeList pass true as a third argument, and getNoticeList passes its isAdmin flag.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class NoticeApi extends BaseApi {

    public static final Observable<ResponseBody> sendNotice(String id, String blockId, String content) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("block_id", blockId);
        params.addParameters("content", content);

        return BaseApi.request(BaseApi.getActionUrl("/notice/save"), params);
    }

    public static final Observable<ResponseBody> getNoticeList(String blockId, String type, String start, String limit) {
        // Delegates with isAdmin false.
        return getNoticeList(blockId, type, start, limit, false);
    }

    public static final Observable<ResponseBody> getNoticeList(String blockId, String type, String start, String limit, boolean isAdmin) {
        final AjaxParams params = new AjaxParams();
        // Only block_id is optional here. Unlike the news and topic list calls, type is added even
        // when it is null or empty.
        if (!TextUtils.isEmpty(blockId))
            params.addParameters("block_id", blockId);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        params.addParameters("type", type);

        return BaseApi.request(BaseApi.getActionUrl("/notice/list"), params, isAdmin);
    }

    public static final Observable<ResponseBody> getSysNoticeList(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        // getSysNoticeList and getUserNoticeList both call /notice/systemList with the same start
        // and limit. They differ only in the true third argument passed here.
        return BaseApi.request(BaseApi.getActionUrl("/notice/systemList"), params, true);
    }

    public static final Observable<ResponseBody> getUserNoticeList(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/notice/systemList"), params);
    }

    public static final Observable<ResponseBody> sendSysNotice(String id, String content) {
        final AjaxParams params = new AjaxParams();
        // A null or empty id leaves id out, so the save carries an id only when one is given.
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("content", content);

        return BaseApi.request(BaseApi.getActionUrl("/notice/systemSave"), params, true);
    }

    public static final Observable<ResponseBody> delSysNotice(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return BaseApi.request(BaseApi.getActionUrl("/notice/systemDel"), params, true);
    }

    public static final Observable<ResponseBody> delNotice(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        // Deletes through /notice/del with the two-argument request. delSysNotice uses
        // /notice/systemDel and passes true.
        return BaseApi.request(BaseApi.getActionUrl("/notice/del"), params);
    }
}
