/*
 * Wraps the user-related requests in one shape. Each method takes a UserApi observable, passes it
 * through ResponseConvert, may map the resulting data object to a typed value, and hands the
 * chain, the caller's lifecycle binding and the subscriber to subscriberObj. The list methods read
 * one named key of the data object, such as post_list, topic_list or point_list, and parse it as a
 * PageItemsBean page. The own-user userInfo, unBind, bind and editUser merge the returned user
 * into the user cached by BaseApplication and save it before the subscriber sees it. logout,
 * changePw and addFriend stop at ResponseConvert, and the by-id userInfo leaves the cache alone.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.PointBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import rx.functions.Func1;

public class PersonalModel extends BaseModel {

    /**
     * 获取我的帖子（我的发言）
     */
    public void getMyPostList(String pre, String p, LifecycleTransformer<PageItemsBean<PostBean>> bind, HttpSubscriber<PageItemsBean<PostBean>> subscriber) {
        // Passes null as the first UserApi argument, the slot the five-argument overload fills
        // with a topic id; pre and p are forwarded unchanged.
        subscriberObj(UserApi.getMyPostList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<PostBean>>() {
                    @Override
                    public PageItemsBean<PostBean> call(ResponseBean responseBean) {
                        // The anonymous TypeReference subclass keeps the PageItemsBean<PostBean>
                        // type argument at runtime, so the items are parsed as PostBean and not as
                        // plain maps. The data object must hold post_list: if the key is absent,
                        // getJSONObject gives null, toString throws, and the subscriber receives
                        // the error.
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post_list").toString(), new TypeReference<PageItemsBean<PostBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取帖子列表
     */
    public void getMyPostList(String topicId, String pre, String p, LifecycleTransformer<PageItemsBean<PostBean>> bind, HttpSubscriber<PageItemsBean<PostBean>> subscriber) {
        // Same chain as the three-argument overload, except that topicId is forwarded in place of
        // null.
        subscriberObj(UserApi.getMyPostList(topicId, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<PostBean>>() {
                    @Override
                    public PageItemsBean<PostBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post_list").toString(), new TypeReference<PageItemsBean<PostBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取我收藏的帖子
     */
    public void getMyFavoPostList(String pre, String p, LifecycleTransformer<PageItemsBean<PostBean>> bind, HttpSubscriber<PageItemsBean<PostBean>> subscriber) {
        // Same null-first call shape against the favourites endpoint; the page is still read from
        // post_list.
        subscriberObj(UserApi.getMyFavoPostList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<PostBean>>() {
                    @Override
                    public PageItemsBean<PostBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post_list").toString(), new TypeReference<PageItemsBean<PostBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取我收藏的话题信息
     */
    public void getMyFavoTopicList(String pre, String p, LifecycleTransformer<PageItemsBean<TopicBean>> bind, HttpSubscriber<PageItemsBean<TopicBean>> subscriber) {
        // Topics come from topic_list rather than post_list and are parsed as a TopicBean page.
        subscriberObj(UserApi.getMyFavoTopicList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<TopicBean>>() {
                    @Override
                    public PageItemsBean<TopicBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取用户的浏览记录（我的历史）
     */
    public void getMyHisPostList(String pre, String p, LifecycleTransformer<PageItemsBean<PostBean>> bind, HttpSubscriber<PageItemsBean<PostBean>> subscriber) {
        // Browsing history uses the same post_list key as the other post lists, so one PostBean
        // page type serves all of them.
        subscriberObj(UserApi.getMyHisPostList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<PostBean>>() {
                    @Override
                    public PageItemsBean<PostBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("post_list").toString(), new TypeReference<PageItemsBean<PostBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取浏览过的话题
     */
    public void getMyHisTopicList(String pre, String p, LifecycleTransformer<PageItemsBean<TopicBean>> bind, HttpSubscriber<PageItemsBean<TopicBean>> subscriber) {
        // History topics read topic_list, like the favourite topics.
        subscriberObj(UserApi.getMyHisTopicList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<TopicBean>>() {
                    @Override
                    public PageItemsBean<TopicBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                        });
                    }
                }), bind, subscriber);
    }


    /**
     * 获取关注列表
     */
    public void getFollowList(String userId, String page, String pageSize, LifecycleTransformer<PageItemsBean<FollowBean>> bind, HttpSubscriber<PageItemsBean<FollowBean>> subscriber) {
        // Unlike the calls above, the user id is passed through as given rather than fixed to
        // null, and the page is read from follow_list.
        subscriberObj(UserApi.getFollowList(userId, page, pageSize)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<FollowBean>>() {
                    @Override
                    public PageItemsBean<FollowBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("follow_list").toString(), new TypeReference<PageItemsBean<FollowBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取我的积分
     */
    public void getPoint(String pre, String p, LifecycleTransformer<PageItemsBean<PointBean>> bind, HttpSubscriber<PageItemsBean<PointBean>> subscriber) {
        // UserApi.getPoint takes only pre and p, with no user slot; the page is read from
        // point_list.
        subscriberObj(UserApi.getPoint(pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<PointBean>>() {
                    @Override
                    public PageItemsBean<PointBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("point_list").toString(), new TypeReference<PageItemsBean<PointBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取粉丝列表
     */
    public void getFollowersList(String targetUserId, String page, String pageSize, LifecycleTransformer<PageItemsBean<FollowBean>> bind, HttpSubscriber<PageItemsBean<FollowBean>> subscriber) {
        // Followers are read from followers_list, not follow_list, so the keys of this method and
        // getFollowList must not be swapped.
        subscriberObj(UserApi.getFollowersList(targetUserId, page, pageSize)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<FollowBean>>() {
                    @Override
                    public PageItemsBean<FollowBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("followers_list").toString(), new TypeReference<PageItemsBean<FollowBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取指定用户
     */
    public void userInfo(String userId, LifecycleTransformer<UserBean> bind, HttpSubscriber<UserBean> subscriber) {
        // Fetches any user by id and returns the parsed user as is, without reading or updating
        // the cached user, so viewing another profile leaves the stored account untouched.
        subscriberObj(UserApi.getUserInfo(userId)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        // The user is parsed with the plain class, since UserBean needs no type
                        // argument.
                        UserBean userBean = JSONObject.parseObject(responseBean.getData().getJSONObject("user").toString(), UserBean.class);
                        return userBean;
                    }
                }), bind, subscriber);
    }

    /**
     * 获取自己的用户
     */
    public void userInfo(LifecycleTransformer<UserBean> bind, HttpSubscriber<UserBean> subscriber) {
        // Requests with a null id and folds the result into the cached user.
        subscriberObj(UserApi.getUserInfo(null)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        // When a cached user exists, convert is applied to it with the server
                        // copy, and the cached object becomes the result. With no cached user, the
                        // freshly parsed copy is used as is.
                        UserBean userInfo = (UserBean) BaseApplication.getInstance().getUserInfo();
                        // getObject converts the user entry straight to a UserBean, without the
                        // string round trip the list calls use.
                        UserBean api = responseBean.getData().getObject("user", UserBean.class);
                        if (userInfo != null) {
                            userInfo.convert(api);
                            api = userInfo;
                        }
                        // Saving happens inside map, before the subscriber's onNext, so a caller
                        // that reads the cached user afterwards sees the saved value.
                        BaseApplication.getInstance().saveUserInfo(api);
                        return api;
                    }
                }), bind, subscriber);
    }

    /**
     * 登出
     */
    public void logout(LifecycleTransformer<ResponseBean> bind, HttpSubscriber<ResponseBean> subscriber) {
        // No mapping follows ResponseConvert, so the subscriber gets the ResponseBean itself;
        // nothing here clears the cached user.
        subscriberObj(UserApi
                .logout()
                .map(new ResponseConvert()), bind, subscriber);
    }

    /**
     * Applies the same merge-and-save as the own-user call to the user object returned after the
     * unbind request.
     */
    public void unBind(String app_type, String verify_code, LifecycleTransformer<UserBean> bind, HttpSubscriber<UserBean> subscriber) {
        subscriberObj(UserApi
                .unBind(app_type, verify_code)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        UserBean userInfo = (UserBean) BaseApplication.getInstance().getUserInfo();
                        UserBean api = responseBean.getData().getObject("user", UserBean.class);
                        if (userInfo != null) {
                            userInfo.convert(api);
                            api = userInfo;
                        }
                        BaseApplication.getInstance().saveUserInfo(api);
                        return api;
                    }

                }), bind, subscriber);
    }

    /**
     * The app type and the five account fields are forwarded to UserApi.bind unchanged, in the
     * order given.
     */
    public void bind(String app_type, String access_token, String refresh_token, String openid, String nick,
                     String avatar, LifecycleTransformer<UserBean> bind, HttpSubscriber<UserBean> subscriber) {
        // Uses the same merge-and-save.
        subscriberObj(UserApi
                        .bind(app_type, access_token, refresh_token, openid, nick, avatar)
                        .map(new ResponseConvert())
                        .map(new Func1<ResponseBean, UserBean>() {
                            @Override
                            public UserBean call(ResponseBean responseBean) {
                                UserBean userInfo = (UserBean) BaseApplication.getInstance().getUserInfo();
                                UserBean api = responseBean.getData().getObject("user", UserBean.class);
                                if (userInfo != null) {
                                    userInfo.convert(api);
                                    api = userInfo;
                                }
                                BaseApplication.getInstance().saveUserInfo(api);
                                return api;
                            }
                        }),
                bind, subscriber);
    }

    /**
     * The three password values go to the server unchanged; newPassword and confirmPassword are
     * not compared here.
     */
    public void changePw(String oldPassword, String newPassword, String confirmPassword, LifecycleTransformer<ResponseBean> bind, HttpSubscriber<ResponseBean> subscriber) {
        subscriberObj(UserApi
                        .changePw(oldPassword, newPassword, confirmPassword)
                        .map(new ResponseConvert()),
                bind, subscriber);
    }


    /**
     * 关注用户
     */
    public void addFriend(String targetUserId, String status, LifecycleTransformer<ResponseBean> bind, HttpSubscriber<ResponseBean> subscriber) {
        // status is forwarded unchanged with the target id, and the caller gets only the converted
        // response.
        subscriberObj(UserApi.addFriend(targetUserId, status)
                .map(new ResponseConvert()), bind, subscriber);
    }

    /**
     * 修改用户
     */
    public void editUser(String nickname, String avatar, String doc, boolean isMale, LifecycleTransformer<UserBean> bind, HttpSubscriber<UserBean> subscriber) {
        // isMale goes as a boolean straight to UserApi.editUser. The returned user then goes
        // through the same merge into the cached user and is saved, so the stored profile reflects
        // the edit by the time the subscriber sees it.
        subscriberObj(UserApi.editUser(nickname, avatar, doc, isMale)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, UserBean>() {
                    @Override
                    public UserBean call(ResponseBean responseBean) {
                        UserBean userInfo = (UserBean) BaseApplication.getInstance().getUserInfo();
                        UserBean api = responseBean.getData().getObject("user", UserBean.class);
                        if (userInfo != null) {
                            userInfo.convert(api);
                            api = userInfo;
                        }
                        BaseApplication.getInstance().saveUserInfo(api);
                        return api;
                    }
                }), bind, subscriber);
    }

    /**
     * 获取某人的话题列表
     */
    public void getMyTopicList(String targetUserId, String pre, String p, LifecycleTransformer<PageItemsBean<TopicBean>> bind, HttpSubscriber<PageItemsBean<TopicBean>> subscriber) {
        // With targetUserId filled in, that user's topics are read from topic_list.
        subscriberObj(UserApi.getMyTopicList(targetUserId, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<TopicBean>>() {
                    @Override
                    public PageItemsBean<TopicBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                        });
                    }
                }), bind, subscriber);
    }

    /**
     * 获取自己的话题列表
     */
    public void getMyTopicList(String pre, String p, LifecycleTransformer<PageItemsBean<TopicBean>> bind, HttpSubscriber<PageItemsBean<TopicBean>> subscriber) {
        // The only difference from the four-argument overload is the null in place of
        // targetUserId.
        subscriberObj(UserApi.getMyTopicList(null, pre, p)
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, PageItemsBean<TopicBean>>() {
                    @Override
                    public PageItemsBean<TopicBean> call(ResponseBean responseBean) {
                        return JSONObject.parseObject(responseBean.getData().getJSONObject("topic_list").toString(), new TypeReference<PageItemsBean<TopicBean>>() {
                        });
                    }
                }), bind, subscriber);
    }
}
