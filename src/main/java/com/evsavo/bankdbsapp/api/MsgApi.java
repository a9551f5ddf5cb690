/*
 * Requests one page of messages from the /msg/list action, sending start and limit as given and
 * returning the Observable from BaseApi.request.
 */
package com.evsavo.bankdbsapp.api;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class MsgApi extends BaseApi {


    public static final Observable<ResponseBody> list(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/msg/list"), params);
    }

}
