/*
 * Builds report requests. The listing, detail and result calls pass true to the three-argument
 * BaseApi.request. The five-argument report sends a new report through the two-argument form.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class ReportApi extends  BaseApi {

    public static final Observable<ResponseBody> getReportList(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start",start);
        params.addParameters("limit",limit);
        return BaseApi.request(BaseApi.getActionUrl("/report/list"), params,true);
    }

    /**
     * This overload posts id and opt to /report/result. It shares the name report with the
     * submission call below but uses a different path.
     */
    public static final Observable<ResponseBody> report(String id, String opt) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id",id);
        params.addParameters("opt",opt);
        return BaseApi.request(BaseApi.getActionUrl("/report/result"), params,true);
    }

    public static final Observable<ResponseBody> reportDetail(String id) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("id",id);
        return BaseApi.request(BaseApi.getActionUrl("/report/detail"), params,true);
    }

    public static final Observable<ResponseBody> report(String user_id, String post_id, String content, String  type, String image) {
        final AjaxParams params = new AjaxParams();
        // user_id and post_id are each skipped when null or empty. content, type and image are
        // always sent.
        if (!TextUtils.isEmpty(user_id))
            params.addParameters("user_id",user_id);
        if (!TextUtils.isEmpty(post_id))
            params.addParameters("post_id",post_id);
        params.addParameters("content",content);
        params.addParameters("type",type);
        params.addParameters("image",image);
        return BaseApi.request(BaseApi.getActionUrl("/report/report"), params);
    }

}
