package com.evsavo.bankdbsapp.activity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;

/**
 * Model that submits a user report through ReportApi and maps the raw response with
 * ResponseConvert. It then passes the stream to BaseModel's subscriberObj together with the
 * caller's lifecycle transformer and subscriber, so the result is delivered to that subscriber.
 */
public class CommonModel extends BaseModel {

    /**
     * 用户举报
     * */
    public void report(String memberId, String accusationMemberId, String accusationMemberName, String bankId, String   accusationContent,
                           LifecycleTransformer<ResponseBean> transformer, HttpSubscriber<ResponseBean>  subscriber){
        subscriberObj(ReportApi.report(memberId,accusationMemberId,accusationMemberName,bankId,accusationContent) .map(new ResponseConvert()), transformer, subscriber);
    }

}
