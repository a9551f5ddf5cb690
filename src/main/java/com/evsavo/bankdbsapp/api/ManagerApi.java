/*
 * Manager requests that always send admin headers. APP_TOKEN is included only once a non-empty
 * admin login token is stored.
 */
package com.evsavo.bankdbsapp.api;

import com.ww.http.core.AjaxParams;
import com.ww.http.utils.MD5Utils;

import okhttp3.ResponseBody;

import rx.Observable;

public class ManagerApi extends BaseApi {

    public static final Observable<ResponseBody> approve(String id, String content_type, String status){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("content_type", content_type);
        params.addParameters("status", status);

        return request(getActionUrl("/manager/approve"), params, true);
    }

    /**
     * Both the old and the new password are hashed with MD5Utils.getHardMd5 before sending, as
     * managerLogin does with its password.
     */
    public static final Observable<ResponseBody> changePw(String old_pass, String pass){
        AjaxParams params = new AjaxParams();
        params.addParameters("old_pass", MD5Utils.getHardMd5(old_pass));
        params.addParameters("pass",MD5Utils.getHardMd5(pass));

        return request(getActionUrl("/manager/changePass"), params, true);
    }

    /**
     * type and value are sent unchanged.
     */
    public static final Observable<ResponseBody> systemSet(String type, String value){
        AjaxParams params = new AjaxParams();
        params.addParameters("type", type);
        params.addParameters("value", value);

        return request(getActionUrl("/manager/systemSet"), params, true);
    }
}
