/*
 * Profile editing view. setData shows a user's avatar, nickname and introduction. The activity
 * reads the edited text back through getNick and getIntro. A newly picked local image is recorded
 * by setAvatar in mLocaPath. getPath and isNew then use it to tell the activity which avatar to
 * send and whether that avatar is a new local file.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import mvp.view.BaseView;

public class PersonalInfoView extends BaseView {

    @BindView(R.id.person_avatar)
    SimpleDraweeView person_avatar;

    @BindView(R.id.edt_person_nick)
    EditText edt_person_nick;

    @BindView(R.id.edt_person_intro)
    EditText edt_person_intro;

    @BindView(R.id.person_avatar_edit)
    RelativeLayout person_avatar_edit;

    boolean isEdit = false;
    /**
     * Stays null until setAvatar is called. A null or empty value means no new image, so getPath
     * falls back to the user's stored avatar and isNew returns false.
     */
    String mLocaPath = null;

    @Override
    public void onAttach(Activity activity, View sub) {
        super.onAttach(activity, sub);
    }

    public void setData(UserBean userBean) {
        // Each widget is null-checked, so setData leaves any widget that is null unchanged.
        if (person_avatar != null) {
            // An empty or null avatar URL shows the bundled test_avatar drawable instead of
            // loading from the network.
            if(TextUtils.isEmpty(userBean.getAvatar_url())){
                person_avatar.setActualImageResource(R.drawable.test_avatar);
            }else{
                person_avatar.setImageURI(userBean.getAvatar_url());
            }
        }
        if (edt_person_nick != null) {
            edt_person_nick.setText(userBean.getNick());
        }
        if (edt_person_intro != null) {
            edt_person_intro.setText(userBean.getIntroduction());
        }
    }

    public String getNick() {
        return getText(edt_person_nick);
    }

    public String getIntro() {
        return getText(edt_person_intro);
    }

    public void setAvatar(String path) {
        mLocaPath = path;
        person_avatar.setImageURI("file://" + path);
    }

    /**
     * Returns the newly picked local path if one exists. Otherwise it returns the bean's getAvatar
     * value, which is a different field from the avatar_url that setData displays.
     */
    public String getPath(UserBean userBean) {
        if (TextUtils.isEmpty(mLocaPath)) {
            return userBean.getAvatar();
        } else {
            return mLocaPath;
        }
    }

    /**
     * Returns true only after setAvatar has stored a non-empty path.
     */
    public boolean isNew() {
        if (TextUtils.isEmpty(mLocaPath)) {
            return false;
        }
        return true;
    }
}
