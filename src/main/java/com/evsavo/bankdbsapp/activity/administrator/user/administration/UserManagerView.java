/*
 * Holds the widgets of the admin user-manager screen and fills them from a UserBean. onAttach sets
 * a placeholder view's height to the status bar height, which matches the translucent status bar
 * that the activity turns on, so the content starts below it. setUserInfo fills the avatar, nick,
 * introduction, merchant switch and delete button. The caller must remove the switch listener
 * first, because setChecked fires it.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import mvp.view.BaseView;

public class UserManagerView extends BaseView {

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserNick;
    @BindView(R.id.tv_user_info)
    TextView tvUserDisc;
    @BindView(R.id.sc_button)
    Switch merchantSwitch;
    @BindView(R.id.btn_user_delete)
    Button btn_user_delete;


    @Override
    public void onAttach(Activity activity, View parentView) {
        super.onAttach(activity, parentView);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getPreActivity());
        // The cast expects the placeholder's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vStatusBar.setLayoutParams(layoutParams);
    }


    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        merchantSwitch.setOnCheckedChangeListener(changeListener);
    }


    public void setUserInfo(UserBean userInfo) {
        // An empty or null avatar URL falls back to a bundled drawable.
        if (TextUtils.isEmpty(userInfo.getAvatar_url())) {
            ivUserIcon.setActualImageResource(R.drawable.test_avatar);
        } else {
            ivUserIcon.setImageURI(userInfo.getAvatar_url());
        }

        tvUserNick.setText(userInfo.getNick());
        tvUserDisc.setText(userInfo.getIntroduction());
        // An is_merchant value of "1" turns the switch on, and any other non-null value leaves it
        // off.
        merchantSwitch.setChecked(userInfo.getIs_merchant().equals("1"));
        // The button is enabled only when is_lock is "0". Any other value, including null,
        // disables it and changes the label to say the user is already deleted.
        btn_user_delete.setEnabled("0".equals(userInfo.getIs_lock()));
        btn_user_delete.setText("0".equals(userInfo.getIs_lock()) ? "删除用户" : "用户已被删除");
    }
}
