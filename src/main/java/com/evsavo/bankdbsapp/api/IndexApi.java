/*
 * Check-in requests with user headers. sign posts an empty form to the check-in endpoint, and
 * checkinHistory posts a time value to the history endpoint.
 */
package com.evsavo.bankdbsapp.api;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class IndexApi extends BaseApi {

    public static final Observable<ResponseBody> sign(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/index/checkin"), params);
    }

    public static final Observable<ResponseBody> checkinHistory(String time){
        AjaxParams params = new AjaxParams();
        params.addParameters("time", time);

        return request(getActionUrl("/index/checkinHistory"), params);
    }
}
