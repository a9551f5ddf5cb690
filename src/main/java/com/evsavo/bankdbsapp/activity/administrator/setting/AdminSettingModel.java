/*
 * Groups the administrator settings network calls. Each method takes an observable from a static
 * API call, maps it through ResponseConvert, and passes it to BaseModel's subscriberObj together
 * with the caller's lifecycle transformer and subscriber. Results and errors reach the caller only
 * through that subscriber. The two list calls add a second map that reads a named JSON object from
 * the response data and parses it into a PageItemsBean of the item type. No fields are held, so
 * the methods can be called in any order.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.api.BannerApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

import rx.functions.Func1;

public class AdminSettingModel extends BaseModel {


    /**
     * id and type go straight to ReportApi.report, and the subscriber gets the converted
     * ResponseBean with no further mapping.
     */
    public void report(String id, String type, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(ReportApi.report(id, type).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }

    public void getBannerList(LifecycleTransformer<PageItemsBean<BannerBean>> bindLifecycle, HttpSubscriber<PageItemsBean<BannerBean>> httpSubscriber) {
        subscriberObj(BannerApi.getBannerList().map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<BannerBean>>() {
                    @Override
                    public PageItemsBean<BannerBean> call(ResponseBean responseBean) {
                        // The anonymous TypeReference keeps the BannerBean type argument available
                        // at run time, which a plain class literal cannot, so fastjson builds
                        // BannerBean items rather than generic JSON objects. The list comes from
                        // the "banner_list" key of the data object.
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("banner_list").toString(), new TypeReference<PageItemsBean<BannerBean>>() {
                        });
                    }
                }), bindLifecycle, httpSubscriber);
    }


    public void bannerDel(String id, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(BannerApi.bannerDel(id).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }

    /**
     * All string fields and the boolean status are handed to BannerApi.sendBanner exactly as
     * given, with no checks here.
     */
    public void sendBanner(String title, String image, String thumb, String link, String brief, boolean status,
                           LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(BannerApi.sendBanner(title, image, thumb, link, brief, status).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }


    /**
     * Both passwords are passed to ManagerApi.changePw unchanged and in the order given.
     */
    public void changeManagerPw(String password, String password_new, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(ManagerApi.changePw(password, password_new).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }

    /**
     * event and on_off are plain strings passed to ManagerApi.systemSet as given.
     */
    public void setSystemSet(String event, String on_off, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(ManagerApi.systemSet(event, on_off).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }

    /**
     * page and limit stay strings and are passed to the API unparsed, so any numeric formatting is
     * the caller's job.
     */
    public void getManagerNoticeList(String page, String limit, LifecycleTransformer<PageItemsBean<NoticeSysBean>> bindLifecycle, HttpSubscriber<PageItemsBean<NoticeSysBean>> httpSubscriber) {
        subscriberObj(NoticeApi.getSysNoticeList(page, limit).map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<NoticeSysBean>>() {
                    @Override
                    public PageItemsBean<NoticeSysBean> call(ResponseBean responseBean) {
                        // Uses the same parsing as getBannerList, but reads the "notice_list" key
                        // and builds NoticeSysBean items.
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("notice_list").toString(), new TypeReference<PageItemsBean<NoticeSysBean>>() {
                        });
                    }
                }), bindLifecycle, httpSubscriber);

    }

    public void sendSysNotice(String title, String content, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(NoticeApi.sendSysNotice(title, content).map(new ResponseConvert()), bindLifecycle, httpSubscriber);

    }

    /**
     * Like bannerDel, the delete call returns the converted ResponseBean directly to the
     * subscriber.
     */
    public void noticeDel(String id, LifecycleTransformer<ResponseBean> bindLifecycle, HttpSubscriber<ResponseBean> httpSubscriber) {
        subscriberObj(NoticeApi.delSysNotice(id).map(new ResponseConvert()), bindLifecycle, httpSubscriber);
    }
}
