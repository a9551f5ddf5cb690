/*
 * Maps a raw OkHttp body to a ResponseBean with fastjson. Unreadable or null JSON becomes a
 * ParseException, and a bean that is not a success becomes a RequestException, so both reach the
 * subscriber's onError.
 */
package com.evsavo.bankdbsapp.api.callback;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.ww.http.exception.ParseException;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * 接口返回数据转换类(错误码处理)
 */
public class ResponseConvert implements Func1<ResponseBody, ResponseBean> {

    @Override
    public ResponseBean call(ResponseBody responseBody) {
        ResponseBean baseBean;
        String s;
        try {
            // ResponseBody.string() reads the whole body and closes it, so the body can be
            // consumed only once.
            s = responseBody.string();
            baseBean = JSONObject.parseObject(s, ResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseException("解析返回文本错误" + e.getMessage());
        }
        if (baseBean == null) {
            throw new ParseException("解析返回文本错误");
        }
        if (!baseBean.isSuccess()) {
            throw new RequestException(baseBean);
        }
        return baseBean;
    }
}
