/*
 * Runs the personal tab. init sets up the child tabs and shows the cached user from getUserInfo.
 * Each onResume shows the cached user again and then calls getInfo, whose fetched user replaces it
 * on screen when it arrives. Taps on the favourites, history, setting and points rows each open
 * their own activity through that activity's start method. request hands the reload to the
 * loadRequest of whichever child tab is current, and setTitle relays a tab title by index.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.MyFavoListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.MyHistoryListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.point.MyPointListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.SettingActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.user.UserBean;

public class PersonalFragment extends BaseFragment<PersonalView, PersonalModel> {


    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        v.setTab(getChildFragmentManager());
        v.setData((UserBean) getUserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached user is shown first, so the screen has content while getInfo's fresh copy is
        // still being requested.
        v.setData((UserBean) getUserInfo());
        getInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal;
    }

    @OnClick({R.id.ly_favo, R.id.ly_history, R.id.person_setting, R.id.ly_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_favo:
                MyFavoListActivity.start(getActivity());
                break;
            case R.id.ly_history:
                MyHistoryListActivity.start(getActivity());
                break;
            case R.id.person_setting:
                SettingActivity.start(getActivity());
                break;
            case R.id.ly_point:
                MyPointListActivity.start(getActivity());
                break;
        }
    }


    public void setTitle(int index, String title) {
        v.setTitle(index, title);
    }

    public void getInfo() {
        // The subscription ends at DETACH, so a user that arrives after the fragment detaches is
        // not passed to onNext and the screen is not touched.
        m.userInfo(bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<UserBean>(getActivity(), false) {
            @Override
            public void onNext(UserBean bean) {
                v.setData(bean);
            }
        });
    }

    @Override
    protected void request(Object request) {
        try {
            // Forwards the request to the current tab's fragment. Any exception is logged, and
            // in that case nothing loads.
            v.getFargment(v.getCurrutTab()).loadRequest();
        } catch (Exception e) {
            Log.e("PersonalFragment", "loadRequest failed for current tab", e);
        }

    }
}
