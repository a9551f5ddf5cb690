/*
 * Backs the notice pages as Rx streams: the user's message list, the system notice list,
 * allowFriend and saving a section notice. Each call runs its response through ResponseConvert and
 * then subscriberObj. The two list calls parse data.msg_list or data.notice_list into a
 * PageItemsBean through a fastjson TypeReference.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.MsgApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.msg.MsgBean;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

/**
 * Messages to the user, system notices, chat invitations and section notices.
 */
public class NoticeModel extends BaseModel {

    public void getMsgList(String start, String limit, LifecycleTransformer<PageItemsBean<MsgBean>> life, HttpSubscriber<PageItemsBean<MsgBean>> listener) {
        subscriberObj(MsgApi.list(start, limit).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("msg_list").toString(), new TypeReference<PageItemsBean<MsgBean>>() {
                })), life, listener);
    }

    /**
     * System notices as a user sees them (user headers).
     */
    public void getManagerNoticeList(String start, String limit, LifecycleTransformer<PageItemsBean<NoticeSysBean>> life, HttpSubscriber<PageItemsBean<NoticeSysBean>> listener) {
        // Despite its name, this calls NoticeApi.getUserNoticeList and reads data.notice_list.
        subscriberObj(NoticeApi.getUserNoticeList(start, limit).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("notice_list").toString(), new TypeReference<PageItemsBean<NoticeSysBean>>() {
                })), life, listener);
    }

    public void allowFriend(String msgId, String act, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        // msgId and act are passed to UserApi unchanged, and the caller gets the converted
        // ResponseBean.
        subscriberObj(UserApi.allowFriend(msgId, act).map(new ResponseConvert()), life, listener);
    }

    /**
     * Saves a section notice; a null or empty id creates a new one.
     */
    public void send(String id, String blockId, String content, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        // id, blockId and content go to NoticeApi.sendNotice unchanged; no data is parsed from the
        // reply.
        subscriberObj(NoticeApi.sendNotice(id, blockId, content).map(new ResponseConvert()), life, listener);
    }
}
