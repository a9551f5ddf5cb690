/*
 * Builds form requests for user and content administration and passes them to BaseApi.request.
 * That method adds headers, sends a POST and returns an Observable of the raw response body. Each
 * method here only assembles parameters. The boolean passed to request chooses admin or user
 * headers, and calls that pass no boolean get user headers.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;
import com.ww.http.utils.MD5Utils;

import okhttp3.ResponseBody;

import rx.Observable;

public class AdministratorApi extends BaseApi {

    /**
     * Sends the password exactly as given, with user headers. managerLogin posts to the same
     * endpoint with a hashed password and admin headers.
     */
    public static final Observable<ResponseBody> login(String account, String pw){
        AjaxParams params = new AjaxParams();
        params.addParameters("user_name", account);
        params.addParameters("pass", pw);

        return request(getActionUrl("/manager/login"), params);
    }

    public static final Observable<ResponseBody> logout(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/manager/logout"), params);
    }

    /**
     * Uses user headers, unlike ManagerApi.approve, which posts to the same endpoint with admin
     * headers.
     */
    public static final Observable<ResponseBody> examineContent(String id, String conten_type, String  status){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("conten_type", conten_type);
        params.addParameters("status", status);


        return request(getActionUrl("/manager/approve"), params);
    }

    /**
     * An empty keyword or block_id is left out, and the booleans become "1" or "0". The page size
     * is fixed at 10, so only start changes between pages. For example, keyword "" with is_manager
     * true sends is_keep_silence=0, is_manager=1, start and limit=10.
     */
    public static final Observable<ResponseBody> userSearch(String keyword, String block_id, boolean is_keep_silence, boolean is_manager, String start, boolean isAdmin){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(keyword)){
            params.addParameters("keyword", keyword);
        }
        if (!TextUtils.isEmpty(block_id)){
            params.addParameters("block_id", block_id);
        }
        params.addParameters("is_keep_silence", is_keep_silence ? "1" : "0");
        params.addParameters("is_manager", is_manager ? "1" : "0");
        params.addParameters("start",start);
        params.addParameters("limit", "10");

        return request(getActionUrl("/user/search"), params, isAdmin);
    }

    /**
     * With an empty id, the request carries no id parameter at all.
     */
    public static final Observable<ResponseBody> getUserInfo(String id){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id)){
            params.addParameters("id", id);
        }

        return request(getActionUrl("/user/info"), params, true);
    }

    public static final Observable<ResponseBody> userRestPwd(String user_id){
        AjaxParams params = new AjaxParams();
        params.addParameters("user_id", user_id);

        return request(getActionUrl("/user/resetPwd"), params, true);
    }

    /**
     * An empty id switches to admin headers, while a non-empty id is sent and user headers are
     * used. time is sent only when positive, so 0 or a negative value leaves it out. For example,
     * id "" with time 0 sends only user_id and opt, with admin headers.
     */
    public static final Observable<ResponseBody> userKeepSilence(String id, String user_id, int time, String opt){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id)){
            params.addParameters("id", id);
        }
        params.addParameters("user_id", user_id);
        if (time>0){
            params.addParameters("time", String.valueOf(time));
        }
        params.addParameters("opt", opt);

        return request(getActionUrl("/user/keepSilence"), params, TextUtils.isEmpty(id));
    }

    public static final Observable<ResponseBody> userMerchantAuth(String user_id, String opt){
        AjaxParams params = new AjaxParams();
        params.addParameters("user_id", user_id);
        params.addParameters("opt", opt);

        return request(getActionUrl("/user/merchantAuth"), params, true);
    }

    public static final Observable<ResponseBody> userDel(String user_id){
        AjaxParams params = new AjaxParams();
        params.addParameters("user_id", user_id);

        return request(getActionUrl("/user/del"), params, true);
    }

    public static final Observable<ResponseBody> managerLogin(String name, String pwd){
        AjaxParams params = new AjaxParams();
        params.addParameters("user_name", name);
        // The password is hashed with MD5Utils.getHardMd5 on the device before it is sent.
        params.addParameters("pass", MD5Utils.getHardMd5(pwd));

        return request(getActionUrl("/manager/login"), params, true);
    }
}
