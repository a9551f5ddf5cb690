/*
 * Shared request plumbing for the API classes. getActionUrl joins the base URL to an endpoint
 * path, and getHeader builds the version, device, role and token headers. request sets the URL,
 * those headers and POST on an AjaxParams before passing it to OkHttpRequest, while requestGet
 * adds no headers and uses GET. The isAdmin flag chooses between the admin login token and the
 * user token.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.util.Utils;
import com.ww.http.OkHttpRequest;
import com.ww.http.core.AjaxParams;
import com.ww.http.core.RequestMethod;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import ww.com.core.utils.PhoneUtils;

public class BaseApi {

    /**
     * Read once when the class loads. The system property bankdbs.api.url overrides the default,
     * but changing it later has no effect.
     */
    public static final String BASE_URL = System.getProperty("bankdbs.api.url", "https://api.forum.example");

    private static final String HEADER_VERSION = "APP_VERSION";
    private static final String HEADER_TOKEN = "APP_TOKEN";
    private static final String HEADER_DEVICE_TYPE = "DEVICE_TYPE";
    private static final String HEADER_DEVICE_MODEL = "DEVICE_MODEL";
    private static final String HEADER_DEVICE_UUID = "DEVICE_UUID";
    private static final String HEADER_AUTH_ROLE = "AUTH_ROLE";
    private static final String HEADER_CODE = "APP_CODE";

    /**
     * Plain concatenation with no separator: base B and "/banner/list" give B/banner/list, so each
     * path must start with a slash.
     */
    public static final String getActionUrl(String method){
        return String.format("%s%s", BASE_URL, method);
    }

    public static Map<String, String> getHeader(boolean isAdmin){
        Map<String,String> header = new HashMap<>();
        header.put(HEADER_VERSION, PhoneUtils.getAppVer(BaseApplication.getInstance()));
        header.put(HEADER_CODE, Utils.checkApkSha());
        header.put(HEADER_DEVICE_UUID, "");
        header.put(HEADER_DEVICE_TYPE, "2");
        header.put(HEADER_DEVICE_MODEL, PhoneUtils.getPhoneModel());
        // Set on every request, and it carries "admin" only when isAdmin is true.
        header.put(HEADER_AUTH_ROLE, isAdmin ? "admin" : "");
        // Admin calls use the stored admin token whether or not a user is logged in. User calls
        // add a token only while logged in. In both cases an empty token leaves APP_TOKEN out.
        if (isAdmin){
            String token = BaseApplication.getInstance().getAdminLoginToken();
            if (!TextUtils.isEmpty(token)){
                header.put(HEADER_TOKEN,token);
            }
        }else if (BaseApplication.getInstance().isLogin()){
            String token = BaseApplication.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                header.put(HEADER_TOKEN, token);
            }
        }

        return header;
    }


    protected static Observable<ResponseBody> request(final String url, AjaxParams params){
        return request(url, params, false);
    }

    /**
     * Every request that passes through here becomes a POST with the headers from
     * getHeader(isAdmin).
     */
    protected static Observable<ResponseBody> request(final String url, AjaxParams params, boolean isAdmin){
        params.setBaseUrl(url);

        List<AjaxParams.BaseParams> baseParams = params.getBaseParams();
        StringBuilder stringBuilder = new StringBuilder();
        if (baseParams != null && !baseParams.isEmpty()){

            Collections.sort(baseParams, (o1, o2) -> o1.get_key().compareTo(o2.get_key()));

            for (AjaxParams.BaseParams p : baseParams){
                if (p.get_key().indexOf("[") == -1 && !TextUtils.isEmpty(p.get_value())){
                    stringBuilder.append(p.get_key()).append("=").append(p.get_value()).append("&");
                }
            }
        }
        // A failure while building or adding headers is printed and swallowed, so the request
        // still goes out, possibly with some or no headers.
        try {
            Map<String, String> headers = getHeader(isAdmin);
            for (String key : headers.keySet()) {
                params.addHeaders(key, headers.get(key));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        params.setRequestMethod(RequestMethod.POST);

        return newObservable(params);
    }

    /**
     * No headers are added, so GET calls carry no token or role.
     */
    protected static Observable<ResponseBody> requestGet(final String url, AjaxParams params){
        params.setBaseUrl(url);
        params.setRequestMethod(RequestMethod.GET);

        return newObservable(params);
    }

    private static Observable<ResponseBody> newObservable(AjaxParams params){
        return OkHttpRequest.getInstance()
                .newObservable(params);
    }
}
