/*
 * Wraps the report, topic and approval calls of the admin content screen as Rx streams. Each call
 * runs its response through ResponseConvert and hands the stream to subscriberObj with the
 * caller's lifecycle transformer and subscriber. Reads also parse one named object under data into
 * a bean with fastjson; writes pass the ResponseBean on unparsed.
 */
package com.evsavo.bankdbsapp.activity.administrator.content;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.report.ReportBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

/**
 * Admin content review: reports and topics, all with admin headers.
 */
public class AdminContentModel extends BaseModel {

    public void getReportList(String start, String limit, LifecycleTransformer<PageItemsBean<ReportBean>> life, HttpSubscriber<PageItemsBean<ReportBean>> listener) {
        // The page comes from data.report_list. Re-serialising it to a string and parsing it with
        // a TypeReference keeps the generic ReportBean item type, which a plain class literal
        // would lose.
        subscriberObj(ReportApi.getReportList(start, limit).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("report_list").toString(), new TypeReference<PageItemsBean<ReportBean>>() {
                })), life, listener);
    }

    public void getReportDetail(String id, LifecycleTransformer<ReportBean> life, HttpSubscriber<ReportBean> listener) {
        // Only the single object under data.report is read, and it maps straight onto ReportBean.
        subscriberObj(ReportApi.reportDetail(id).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("report").toString(), ReportBean.class)), life, listener);
    }

    /**
     * opt "1" deletes the reported post, "2" silences the user, "3" ignores the report.
     */
    public void report(String id, String opt, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        // The caller gets the converted ResponseBean; nothing under data is parsed.
        subscriberObj(ReportApi.report(id, opt).map(new ResponseConvert()), life, listener);
    }

    public void getTopicList(String blockId, String start, String limit, LifecycleTransformer<PageItemsBean<TopicBean>> life, HttpSubscriber<PageItemsBean<TopicBean>> listener) {
        // The trailing true is the only difference from the topic call in HomeModel; topics are
        // read from data.topic_list.
        subscriberObj(TopicApi.getTopicList(blockId, null, start, limit, true).map(new ResponseConvert())
                .map(r -> JSONObject.parseObject(r.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                })), life, listener);
    }

    /**
     * status "1" approves, "2" rejects.
     */
    public void approve(String id, String contentType, String status, LifecycleTransformer<ResponseBean> life, HttpSubscriber<ResponseBean> listener) {
        // id, contentType and status go to ManagerApi unchanged; as with report, only the
        // converted ResponseBean comes back.
        subscriberObj(ManagerApi.approve(id, contentType, status).map(new ResponseConvert()), life, listener);
    }
}
