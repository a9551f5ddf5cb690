/*
 * Builds the account and profile requests: login by password or by external app, registration,
 * password reset and change, logout, app binding, profile edit, friend invitations, and the paged
 * lists of a user's posts, topics, collections, reading history, points and follows. Each method
 * fills a new AjaxParams and passes it, with a path from BaseApi.getActionUrl, to the two-argument
 * BaseApi.request. In login, loginOthers, regist, resetPass and changePw, every password value
 * goes through MD5Utils.getHardMd5 before it is added, so no password string is put into the
 * parameters as typed.
 */
package com.evsavo.bankdbsapp.api;

import android.text.TextUtils;

import com.ww.http.core.AjaxParams;
import com.ww.http.utils.MD5Utils;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserApi extends BaseApi {

    /**
     * Pages the followed-block list with start and limit only. No user id is sent.
     */
    public static final Observable<ResponseBody> getUserBlockList(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);

        return BaseApi.request(BaseApi.getActionUrl("/user/followBlockList"), params);
    }

    public static final Observable<ResponseBody> login(String mobile, String pass) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("mobile", mobile);
        // The password is replaced by MD5Utils.getHardMd5(pass), so the value sent differs from
        // what the user typed. The mobile number is sent unchanged.
        params.addParameters("pass", MD5Utils.getHardMd5(pass));
        return BaseApi.request(BaseApi.getActionUrl("/user/login"), params);
    }

    public static final Observable<ResponseBody> loginOthers(String type, String mobile, String verify_code, String password,
                                                             String app_type, String access_token, String refresh_token,
                                                             String openid, String nick, String avatar) {
        // All values are added without empty checks, so each of the ten keys is sent whatever type
        // is chosen. The password is hashed by getHardMd5 first, so that call runs even when the
        // password is empty or null.
        final AjaxParams params = new AjaxParams();
        params.addParameters("type", type);
        params.addParameters("verify_code", verify_code);
        params.addParameters("mobile", mobile);
        params.addParameters("pass", MD5Utils.getHardMd5(password));
        params.addParameters("app_type", app_type);
        params.addParameters("access_token", access_token);
        params.addParameters("refresh_token", refresh_token);
        params.addParameters("openid", openid);
        params.addParameters("nick", nick);
        params.addParameters("avatar", avatar);
        return BaseApi.request(BaseApi.getActionUrl("/user/appLogin"), params);
    }

    public static final Observable<ResponseBody> logout() {
        // Sends an empty AjaxParams, so the /user/logout path is the only input.
        final AjaxParams params = new AjaxParams();
        return BaseApi.request(BaseApi.getActionUrl("/user/logout"), params);
    }

    public static final Observable<ResponseBody> unBind(String appType, String verifyCode) {
        final AjaxParams params = new AjaxParams();
        // Both values are forwarded as given. Unlike bind, no token fields are sent.
        params.addParameters("app_type", appType);
        params.addParameters("verify_code", verifyCode);

        return BaseApi.request(BaseApi.getActionUrl("/user/unbindApp"), params);
    }

    public static final Observable<ResponseBody> regist(String mobile, String verifyCode, String pass) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("mobile", mobile);
        params.addParameters("verify_code", verifyCode);
        // regist and resetPass build the same three fields (mobile, verify_code and the hashed
        // pass) and differ only in the action path.
        params.addParameters("pass", MD5Utils.getHardMd5(pass));
        return BaseApi.request(BaseApi.getActionUrl("/user/register"), params);
    }

    public static final Observable<ResponseBody> resetPass(String mobile, String verifyCode, String pass) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("mobile", mobile);
        params.addParameters("verify_code", verifyCode);
        params.addParameters("pass", MD5Utils.getHardMd5(pass));
        return BaseApi.request(BaseApi.getActionUrl("/user/resetPass"), params);
    }


    public static final Observable<ResponseBody> getMyPostList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        // id is optional, and when it is null or empty the request carries only start and limit.
        // The same optional-id pattern repeats in the topic, collection, history, follow and
        // followers lists below.
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);

        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/postList"), params);
    }

    public static final Observable<ResponseBody> getMyTopicList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/topicList"), params);
    }

    /**
     * Collected posts use /user/collectPostList and the topic variant uses /user/collectTopicList.
     * The parameters match getMyPostList.
     */
    public static final Observable<ResponseBody> getMyFavoPostList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/collectPostList"), params);
    }

    public static final Observable<ResponseBody> getMyFavoTopicList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/collectTopicList"), params);
    }

    /**
     * Reading history has separate post and topic paths, /user/readHistoryPostList and
     * /user/readHistoryTopicList, each with the same optional id.
     */
    public static final Observable<ResponseBody> getMyHisPostList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/readHistoryPostList"), params);
    }

    public static final Observable<ResponseBody> getMyHisTopicList(String id, String start, String limit) {
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/readHistoryTopicList"), params);
    }

    /**
     * Unlike the neighbouring list calls, the point list takes no id and sends only start and
     * limit.
     */
    public static final Observable<ResponseBody> getPoint(String start, String limit) {
        final AjaxParams params = new AjaxParams();
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/pointList"), params);
    }

    /**
     * getFollowList and getFollowersList differ only in path: /user/followList versus
     * /user/followersList.
     */
    public static final Observable<ResponseBody> getFollowList(String id, String start, String limit){
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/followList"), params);
    }

    public static final Observable<ResponseBody> getFollowersList(String id, String start, String limit){
        final AjaxParams params = new AjaxParams();
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        params.addParameters("start", start);
        params.addParameters("limit", limit);
        return BaseApi.request(BaseApi.getActionUrl("/user/followersList"), params);
    }

    public static final Observable<ResponseBody> getUserInfo(String id) {
        final AjaxParams params = new AjaxParams();
        // With a null or empty id, the request has no parameters at all.
        if (!TextUtils.isEmpty(id))
            params.addParameters("id", id);
        return BaseApi.request(BaseApi.getActionUrl("/user/info"), params);
    }

    public static final Observable<ResponseBody> changePw(String old_pass, String pass, String confirm_pass) {
        final AjaxParams params = new AjaxParams();
        // All three values are hashed separately with getHardMd5, so old_pass, pass and
        // confirm_pass are each sent in hashed form rather than as typed.
        params.addParameters("old_pass", MD5Utils.getHardMd5(old_pass));
        params.addParameters("pass", MD5Utils.getHardMd5(pass));
        params.addParameters("confirm_pass", MD5Utils.getHardMd5(confirm_pass));
        return BaseApi.request(BaseApi.getActionUrl("/user/changePass"), params);
    }

    public static final Observable<ResponseBody> followUser(String getUserId, String opt) {
        final AjaxParams params = new AjaxParams();
        // The target user's id is sent under follow_user_id, and opt is forwarded unchanged.
        params.addParameters("follow_user_id", getUserId);
        params.addParameters("opt", opt);
        return BaseApi.request(BaseApi.getActionUrl("/user/follow"), params);
    }

    public static final Observable<ResponseBody> editUser(String avatar, String nick, String introduction, boolean isFile) {
        final AjaxParams params = new AjaxParams();
        // avatar is dropped entirely when null or empty. Otherwise isFile chooses between
        // attaching the local file at that path through addParametersJPG and sending the string as
        // is. nick and introduction are always sent.
        if (!TextUtils.isEmpty(avatar)) {
            if (isFile)
                params.addParametersJPG("avatar", new File(avatar));
            else
                params.addParameters("avatar", avatar);
        }
        params.addParameters("nick", nick);
        params.addParameters("introduction", introduction);
        return BaseApi.request(BaseApi.getActionUrl("/user/edit"), params);
    }

    /**
     * 加好友
     */
    public static final Observable<ResponseBody> addFriend(String user_id, String msg) {
        // Sends the target user_id and the invitation msg to /user/chatInv, both as given.
        final AjaxParams params = new AjaxParams();
        params.addParameters("user_id", user_id);
        params.addParameters("msg", msg);

        return BaseApi.request(BaseApi.getActionUrl("/user/chatInv"), params);
    }

    /**
     * 添加好友 同意或拒绝
     */

    public static final Observable<ResponseBody> allowFriend(String msg_id, String act) {
        // msg_id and act are forwarded unchanged to /user/chatAct with no empty checks.
        final AjaxParams params = new AjaxParams();
        params.addParameters("msg_id", msg_id);
        params.addParameters("act", act);

        return BaseApi.request(BaseApi.getActionUrl("/user/chatAct"), params);
    }

    public static final Observable<ResponseBody> bind(String app_type, String access_token, String refresh_token, String openid, String nick, String avatar) {
        // Sends the same six app fields as loginOthers to /user/bindApp, without type, mobile,
        // verify_code or password.
        final AjaxParams params = new AjaxParams();
        params.addParameters("app_type", app_type);
        params.addParameters("access_token", access_token);
        params.addParameters("refresh_token", refresh_token);
        params.addParameters("openid", openid);
        params.addParameters("nick", nick);
        params.addParameters("avatar", avatar);

        return BaseApi.request(BaseApi.getActionUrl("/user/bindApp"), params);
    }
}
