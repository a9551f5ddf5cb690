/*
 * Posts mobile, img_captcha, img_key and type to the captcha endpoint with user headers. All four
 * are added even when empty, since none is checked.
 */
package com.evsavo.bankdbsapp.api;

import com.ww.http.core.AjaxParams;

import okhttp3.ResponseBody;

import rx.Observable;

public class CaptchaApi extends BaseApi {

    public static final Observable<ResponseBody> getCaptcha(String mobile, String img_captcha, String img_key, String type){
        AjaxParams params = new AjaxParams();
        params.addParameters("mobile", mobile);
        params.addParameters("img_captcha", img_captcha);
        params.addParameters("img_key", img_key);
        params.addParameters("type", type);

        return request(getActionUrl("/captcha/get"), params);
    }
}
