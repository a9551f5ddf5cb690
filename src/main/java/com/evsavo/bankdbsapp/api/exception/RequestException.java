/*
 * Runtime exception carrying the server's failed ResponseBean, plus a helper that turns any
 * Throwable into a ResponseBean for HttpSubscriber.onFail.
 */
package com.evsavo.bankdbsapp.api.exception;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;

public class RequestException extends RuntimeException {
    ResponseBean responseBean;

    public RequestException(ResponseBean responseBean) {
        this.responseBean = responseBean;
    }

    public ResponseBean getResponseBean() {
        return responseBean;
    }

    public static ResponseBean getErrCodeErr(Throwable throwable) {
        if (throwable instanceof RequestException) {
            ResponseBean error = ((RequestException) throwable).getResponseBean();
            error.getCode();
            error.setMsg(error.getMsg());
            return error;
        } else {
            ResponseBean error = new ResponseBean();
            error.setCode("local_err");
            error.setMsg(BaseApplication.getInstance().getString(R.string.local_exception));
            return error;
        }
    }
}
