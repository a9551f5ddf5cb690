/*
 * Wraps administrator and block endpoints as lifecycle-bound subscriptions. Each method takes an
 * observable from AdministratorApi or BlockApi and maps it through ResponseConvert. It then either
 * parses one named JSON object from the response data into a bean with fastjson, or maps the
 * response to true. The result goes to subscriberObj together with the caller's lifecycle
 * transformer and subscriber. Results reach the caller only through the subscriber; no method here
 * returns a value or keeps state.
 */
package com.evsavo.bankdbsapp.activity.administrator;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.activity.CommonModel;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.bean.AdminUserBean;
import com.evsavo.bankdbsapp.bean.api.ItemsBean;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

public class AdministratorModel extends CommonModel {

    /**
     * Parses the "manager" object from the response data into an AdminUserBean; the anonymous
     * TypeReference subclass tells fastjson the target type.
     */
    public void administratorLogin(String user, String pwd, LifecycleTransformer<AdminUserBean> event, HttpSubscriber<AdminUserBean> subscriber) {
        subscriberObj(AdministratorApi.managerLogin(user, pwd)
                .map(new ResponseConvert())
                .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("manager").toString(), new TypeReference<AdminUserBean>() {
                })), event, subscriber);
    }


    /**
     * Searches users by name with no user id. The two false flags and the trailing true go
     * unchanged to userSearch, and the "user_list" object is parsed into ItemsBean<UserBean>.
     */
    public void getUserList(String name, String token, LifecycleTransformer<ItemsBean<UserBean>> event, HttpSubscriber<ItemsBean<UserBean>> subscriber) {
        subscriberObj(
                AdministratorApi.userSearch(name, null, false, false, token, true)
                        .map(new ResponseConvert())
                        .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("user_list").toString(), new TypeReference<ItemsBean<UserBean>>() {
                        })), event, subscriber);
    }

    /**
     * The third userSearch flag is fixed to true and the last is the inverse of is_merchant:
     * is_merchant true sends true, true, …, false, and false sends true, false, …, true. Unlike
     * the other searches, the result is parsed as a PageItemsBean.
     */
    public void getForbiddenUserList(String user_id, boolean is_merchant, String token, LifecycleTransformer<PageItemsBean<UserBean>> event, HttpSubscriber<PageItemsBean<UserBean>> subscriber) {
        subscriberObj(
                AdministratorApi.userSearch(null, user_id, true, is_merchant, token, !is_merchant)
                        .map(new ResponseConvert())
                        .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("user_list").toString(), new TypeReference<PageItemsBean<UserBean>>() {
                        })), event, subscriber);
    }

    /**
     * Same call as getUserList, except that userId is also passed to userSearch instead of null.
     */
    public void getUserListForSetBlockManager(String name, String userId, String token, LifecycleTransformer<ItemsBean<UserBean>> event, HttpSubscriber<ItemsBean<UserBean>> subscriber) {
        subscriberObj(
                AdministratorApi.userSearch(name, userId, false, false, token, true)
                        .map(new ResponseConvert())
                        .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("user_list").toString(), new TypeReference<ItemsBean<UserBean>>() {
                        })), event, subscriber);
    }

    /**
     * Emits true whenever the response gets through ResponseConvert and drops the response
     * content. userKeepSilence, userRestPwd, userDel and the block create, delete, manager and
     * update methods below use the same pattern.
     */
    public void userMerchantAuth(String userId, String token, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(AdministratorApi.userMerchantAuth(userId, token)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    /**
     * silenceTime and tag are forwarded unchanged; no range or null check is made here.
     */
    public void userKeepSilence(String userId, String token, int silenceTime, String tag, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(AdministratorApi.userKeepSilence(userId, token, silenceTime, tag)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    public void userRestPwd(String userId, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(AdministratorApi.userRestPwd(userId)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    public void userDel(String userId, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(AdministratorApi.userDel(userId)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    /**
     * UserBean has no type parameter, so a plain class literal is enough here instead of a
     * TypeReference.
     */
    public void userInfo(String userId, LifecycleTransformer<UserBean> event, HttpSubscriber<UserBean> subscriber) {
        subscriberObj(AdministratorApi.getUserInfo(userId)
                .map(new ResponseConvert())
                .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("user").toString(), UserBean.class)), event, subscriber);
    }


    /**
     * The "10" string and the true flag are fixed arguments to BlockApi.getBlockList; the
     * "block_list" object becomes an ItemsBean<BlockBean>.
     */
    public void getBlockList(String token, LifecycleTransformer<ItemsBean<BlockBean>> event, HttpSubscriber<ItemsBean<BlockBean>> subscriber) {

        subscriberObj(BlockApi.getBlockList(token, "10", true)
                .map(new ResponseConvert())
                .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("block_list").toString(), new TypeReference<ItemsBean<BlockBean>>() {
                })), event, subscriber);
    }

    /**
     * Reads the "block" object from the response data and parses it into a BlockDetailBean.
     */
    public void getBlockDetail(String blockId, LifecycleTransformer<BlockDetailBean> event, HttpSubscriber<BlockDetailBean> subscriber) {
        subscriberObj(BlockApi.getBlockDetail(blockId, true)
                .map(new ResponseConvert())
                .map(stringResponseBody -> JSONObject.parseObject(stringResponseBody.getData().getJSONObject("block").toString(), new TypeReference<BlockDetailBean>() {
                })), event, subscriber);
    }

    /**
     * Only the name comes from the caller; the second createBlock argument is always false.
     */
    public void createBlock(String name, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(BlockApi.createBlock(name, false)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    public void deleteBlock(String blockId, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(BlockApi.delBlock(blockId)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    /**
     * blockId, userId and tag are passed to BlockApi.setBlockManager as received.
     */
    public void setBlockManager(String blockId, String userId, String tag, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(BlockApi.setBlockManager(blockId, userId, tag)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }

    /**
     * Passes all seven block fields unchanged to BlockApi.updateBlock, including isDel; nothing is
     * defaulted or checked before the call.
     */
    public void updateBlock(String blockId, String blockName, String blockBrief, boolean allowAll, String manage_id, String type, boolean isDel, LifecycleTransformer<Boolean> event, HttpSubscriber<Boolean> subscriber) {
        subscriberObj(BlockApi.updateBlock(blockId, blockName, blockBrief, allowAll, manage_id, type, isDel)
                .map(new ResponseConvert())
                .map(stringResponseBody -> true), event, subscriber);
    }
}
