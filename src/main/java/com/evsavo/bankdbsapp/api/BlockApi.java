/*
 * Requests for listing, viewing, following, creating, editing and deleting blocks and their
 * notices. Overloads without isAdmin send user headers. createBlock, setBlockManager and delBlock
 * always send admin headers, while list, notice list, detail and update let the caller choose.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class BlockApi extends BaseApi {

    /**
     * Same endpoint and parameters as the two-argument overload. Only the header set differs.
     */
    public static final Observable<ResponseBody> getBlockList(String start, String limit, boolean isAdmin){
        AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return request(getActionUrl("/block/list"), params, isAdmin);
    }

    public static final Observable<ResponseBody> getBlockList(String start, String limit){
        AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return request(getActionUrl("/block/list"), params);
    }

    /**
     * Delegates with isAdmin false, so it behaves like the four-argument form called with false.
     */
    public static final Observable<ResponseBody> getNoticeList(String block_id, String start, String limit){
        return getNoticeList(block_id, start, limit, false);
    }

    public static final Observable<ResponseBody> getNoticeList(String block_id, String start, String limit, boolean isAdmin){
        AjaxParams params = new AjaxParams();
        // An empty block_id is left out rather than sent blank.
        if (!TextUtils.isEmpty(block_id)){
            params.addParameters("block_id", block_id);
        }
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return request(getActionUrl("/block/noticeList"), params, isAdmin);
    }

    public static final Observable<ResponseBody> getNoticeDetail(String id){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return request(getActionUrl("/notice/detail"), params);
    }

    public static final Observable<ResponseBody> getBlockDetail(String id, boolean isAdmin){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return request(getActionUrl("/block/detail"), params, isAdmin);
    }

    /**
     * id and opt are sent as given, with user headers.
     */
    public static final Observable<ResponseBody> followBlock(String id, String opt){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("opt", opt);

        return request(getActionUrl("/block/follow"), params);
    }

    /**
     * Equivalent to getBlockDetail(id, false), since request without a flag uses user headers.
     */
    public static final Observable<ResponseBody> getBlockDetail(String id){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return request(getActionUrl("/block/detail"), params);
    }

    /**
     * is_merchant is encoded as "1" or "0".
     */
    public static final Observable<ResponseBody> createBlock(String title, boolean is_merchant){
        AjaxParams params = new AjaxParams();
        params.addParameters("title", title);
        params.addParameters("is_merchant", is_merchant ? "1" : "0");

        return request(getActionUrl("/block/create"), params, true);
    }

    /**
     * All three values are sent as given, with admin headers.
     */
    public static final Observable<ResponseBody> setBlockManager(String block_id, String user_id, String opt){
        AjaxParams params = new AjaxParams();
        params.addParameters("block_id", block_id);
        params.addParameters("user_id", user_id);
        params.addParameters("opt", opt);

        return request(getActionUrl("/block/setManager"), params, true);
    }

    /**
     * With isCoverFile true, cover_image is read as a local path and uploaded as an image/jpeg
     * file. Otherwise it is sent as a string. is_merchant is sent as given here, while createBlock
     * encodes a boolean.
     */
    public static final Observable<ResponseBody> updateBlock(String id, String title, String cover_image, boolean isCoverFile, String introduction, String is_merchant, boolean isAdmin){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);
        params.addParameters("title", title);
        if (isCoverFile){
            params.addParametersFile("cover_image",new File(cover_image),"image/jpeg");
        }else{
            params.addParameters("cover_image", cover_image);
        }
        params.addParameters("introduction", introduction);
        params.addParameters("is_merchant", is_merchant);

        return request(getActionUrl("/block/update"), params, isAdmin);
    }

    public static final Observable<ResponseBody> delBlock(String id){
        AjaxParams params = new AjaxParams();
        params.addParameters("id", id);

        return request(getActionUrl("/block/del"), params, true);
    }

}
