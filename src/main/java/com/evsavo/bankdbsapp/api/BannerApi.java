/*
 * Requests for listing, deleting and saving banners. Every call except getHomeBannerList sends
 * admin headers.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class BannerApi extends BaseApi {

    /**
     * Same endpoint as getBannerList, but with user headers.
     */
    public static final Observable<ResponseBody> getHomeBannerList(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/banner/list"), params);
    }

    public static final Observable<ResponseBody> getBannerList(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/banner/list"), params, true);
    }

    public static final Observable<ResponseBody> bannerDel(String id){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return request(getActionUrl("/banner/del"), params, true);
    }

    /**
     * id is sent only when non-empty. With isFileUrl true, image_url is read as a local path and
     * attached as an image/jpeg file. Otherwise it is sent as a plain string value.
     */
    public static final Observable<ResponseBody> sendBanner(String id, String title, String image_url, String redirect_url, String pub_flg, boolean isFileUrl){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id)){
            params.addParameters("id", id);
        }
        params.addParameters("title", title);
        if (isFileUrl){
            params.addParametersFile("image_url",new File(image_url),"image/jpeg");
        }else{
            params.addParameters("image_url", image_url);
        }

        params.addParameters("redirect_url", redirect_url);
        params.addParameters("pub_flg", pub_flg);

        return request(getActionUrl("/banner/save"), params, true);
    }
}
