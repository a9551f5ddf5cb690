/*
 * Assorted requests for file upload, new data, config, search, keywords, system settings, the
 * image captcha and storage credentials. Most send user headers, while adminNewData, systemSet and
 * getImageCaptcha send admin headers.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class CommonApi extends BaseApi {

    /**
     * image_path is read as a local file and attached as image/jpeg under the key file, with path
     * sent as a text field.
     */
    public static final Observable<ResponseBody> fileUpload(String path, String image_path){
        AjaxParams params = new AjaxParams();
        params.addParameters("path", path);
        params.addParametersFile("file",new File(image_path),"image/jpeg");

        return request(getActionUrl("/common/fileUpload"), params );
    }

    public static final Observable<ResponseBody> newData(String block_id){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(block_id)){
            params.addParameters("block_id", block_id);
        }

        return request(getActionUrl("/common/newData"), params);
    }

    /**
     * Same request as newData, but with admin headers.
     */
    public static final Observable<ResponseBody> adminNewData(String block_id){
        AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(block_id)){
            params.addParameters("block_id", block_id);
        }

        return request(getActionUrl("/common/newData"), params, true);
    }

    public static final Observable<ResponseBody> config(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/common/config"), params);
    }

    /**
     * type, start and limit are always sent, while keyword and block_id only when non-empty. For
     * example, keyword "" sends no keyword filter.
     */
    public static final Observable<ResponseBody> search(String type, String block_id, String keyword, String start, String limit){
        AjaxParams params = new AjaxParams();
        params.addParameters("type", type);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        if (!TextUtils.isEmpty(keyword)) {
            params.addParameters("keyword", keyword);
        }
        if (!TextUtils.isEmpty(block_id)) {
            params.addParameters("block_id", block_id);
        }

        return request(getActionUrl("/common/search"), params);
    }

    public static final Observable<ResponseBody> keyword(String type){
        AjaxParams params = new AjaxParams();
        params.addParameters("type", type);

        return request(getActionUrl("/common/keyword"), params);
    }

    public static final Observable<ResponseBody> systemSet(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/common/systemSet"), params, true);
    }

    public static final Observable<ResponseBody> getImageCaptcha(){
        AjaxParams params = new AjaxParams();

        return request(getActionUrl("/common/imageVerify"), params, true);
    }

    public static final Observable<ResponseBody> getOssMsg(){
        AjaxParams params = new AjaxParams();

        // Passing false explicitly is the same as calling the two-argument request.
        return request(getActionUrl("/common/getCosSts"), params, false);
    }

}
