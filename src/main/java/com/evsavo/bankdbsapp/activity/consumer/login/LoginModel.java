/*
 * Makes the server calls behind the login screens: phone login, third-party login in two modes,
 * registration and password reset. Each one builds a UserApi observable, maps it through
 * ResponseConvert, and hands the chain, the caller's lifecycle transformer and the subscriber to
 * subscriberObj. The calls that return a user add a step that reads "user" from the response data.
 * That step merges the result into the user BaseApplication already holds, or takes it as is if
 * none is held, then saves and emits it.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import rx.functions.Func1;

import ww.com.core.Debug;

public class LoginModel extends BaseModel {
    public void login(String mobile, String password, LifecycleTransformer<UserBean> lifecycle, HttpSubscriber<UserBean> subscriber) {
        subscriberObj(UserApi.login(mobile, password)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        // If a user is already stored, the server's object is passed to convert on
                        // it, and the stored instance is what gets saved and returned. On a first
                        // login the server's object is used directly.
                        UserBean bean = (UserBean) BaseApplication.getInstance().getUserInfo();
                        UserBean tmp = responseBean.getData().getObject("user", UserBean.class);
                        if (bean == null) {
                            bean = tmp;
                        } else {
                            bean.convert(tmp);
                        }
                        //保存
                        BaseApplication.getInstance().saveUserInfo(bean);
                        Debug.i("json", "id-->" + bean.getId());
                        return bean;
                    }

                }),
                lifecycle, subscriber);

    }

    /**
     * 第三方登录
     *
     * @param login_type   登录类型
     * @param mobile       手机号
     * @param code         验证码
     * @param pass         登录密码
     * @param app_type     第三方平台类型（1QQ、2微信）
     * @param access_token 授权TOKEN
     * @param refresh_token 刷新token（微信才有）
     * @param openid       第三方ID
     * @param nick         昵称
     * @param avatar       头像地址
     */

    public void loginOthers(String login_type, String mobile, String code, String pass, String app_type, String access_token, String refresh_token, String openid, String nick, String avatar, LifecycleTransformer<UserBean> lifecycle, HttpSubscriber<UserBean> subscriber) {
        // Both wrappers below funnel into this call, passing null for the fields their flow does
        // not use.
        subscriberObj(UserApi.loginOthers(login_type, mobile, code, pass, app_type, access_token, refresh_token, openid, nick, avatar).map(new ResponseConvert())

                        .map(new Func1<ResponseBean, UserBean>() {
                            @Override
                            public UserBean call(ResponseBean responseBean) {
                                // Stays null unless the status string equals "1". RxJava 1 lets
                                // map emit null, so onNext then receives null and the stored user
                                // is left untouched. For example, status "0" emits null and
                                // saveUserInfo is never called.
                                UserBean userBean = null;
                                if ("1".equals(responseBean.getData().getString("status"))) {//已注册
                                    UserBean bean = (UserBean) BaseApplication.getInstance().getUserInfo();
                                    UserBean tmp = responseBean.getData().getObject("user", UserBean.class);
                                    if (bean == null) {
                                        bean = tmp;
                                    } else {
                                        bean.convert(tmp);
                                    }
                                    //保存
                                    BaseApplication.getInstance().saveUserInfo(bean);
                                    Debug.i("json", "id-->" + bean.getId());
                                    userBean = bean;
                                }
                                return userBean;
                            }

                        }),
                lifecycle, subscriber);

    }

    /**
     * 第三方帐号直接登录
     */
    public void loginRegedOthers(String app_type, String access_token, String refresh_token, String openid, String nick, String avatar, LifecycleTransformer<UserBean> lifecycle, HttpSubscriber<UserBean> subscriber) {
        // Sends login type "1" with a null phone, code and password, so only the platform fields
        // identify the user.
        loginOthers("1", null, null, null, app_type, access_token, refresh_token, openid, nick, avatar, lifecycle, subscriber);
    }

    /**
     * 第三方登录
     *
     * @param mobile       手机号
     * @param pass         登录密码
     * @param app_type     第三方平台类型（1QQ、2微信）
     * @param access_token 授权TOKEN
     * @param refresh_token 刷新token（微信才有）
     * @param openid       第三方ID
     * @param nick         昵称
     * @param avatar       头像地址
     */
    public void loginBandOthers(String mobile, String pass, String app_type, String access_token, String refresh_token, String openid, String nick, String avatar, LifecycleTransformer<UserBean> lifecycle, HttpSubscriber<UserBean> subscriber) {
        // Sends login type "2" with the typed phone and password and a null code, together with
        // the platform fields.
        loginOthers("2", mobile, null, pass, app_type, access_token, refresh_token, openid, nick, avatar, lifecycle, subscriber);
    }


    /**
     * 注册
     */
    public void register(String mobile, String code, String password, LifecycleTransformer<UserBean> lifecycle, HttpSubscriber<UserBean> subscriber) {
        // Uses the same merge-and-save step as login, without the id log, so the newly registered
        // user becomes the stored user.
        subscriberObj(UserApi.regist(mobile, code, password)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        UserBean bean = (UserBean) BaseApplication.getInstance().getUserInfo();
                        UserBean tmp = responseBean.getData().getObject("user", UserBean.class);
                        if (bean == null) {
                            bean = tmp;
                        } else {
                            bean.convert(tmp);
                        }
                        //保存
                        BaseApplication.getInstance().saveUserInfo(bean);
                        return bean;
                    }

                }),
                lifecycle, subscriber);

    }

    /**
     * 重置密码
     */
    public void resetPass(String mobile, String code, String password, LifecycleTransformer<ResponseBean> lifecycle, HttpSubscriber<ResponseBean> subscriber) {
        // Only ResponseConvert is applied, so the subscriber receives the ResponseBean itself and
        // the stored user is not touched.
        subscriberObj(UserApi.resetPass(mobile, code, password)
                .map(new ResponseConvert()),
                lifecycle, subscriber);
    }


}
