/*
 * Runs the profile-edit screen. init fills PersonalInfoView from the cached user and sets up
 * ImagePick for square cropping. The avatar button opens ImgDialog, which records a camera or
 * album choice in index. getPermission and onRequestPermissionsResult make sure the camera and
 * storage permissions are granted before choose() starts the picker. The picked image returns
 * through onActivityResult to onSinglePath, which stores it in the view. sure() then saves the
 * profile through PersonalModel and copies the nickname and avatar to the Tencent IM profile.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

/**
 * As the ImagePick listener, this activity receives picked image paths through onSinglePath and
 * onMultiPaths.
 */
public class PersonalInforActivity extends BaseActivity<PersonalInfoView, PersonalModel>implements ImagePick.OnImageListener {

    /**
     * The permission request code that onRequestPermissionsResult matches before acting.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Created in init and used by onActivityResult and choose, so those must not run before init.
     */
    ImagePick imagePick;

    ImgDialog chatDialogFragment;

    public static final void start(Activity con) {
        con.startActivity(new Intent(con, PersonalInforActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_infor;
    }

    @Override
    protected void init() {
        // The cached user info is cast to UserBean, so it must be a UserBean or this throws.
        v.setData((UserBean) getUserInfo());

        imagePick = ImagePick.init(this, this);
        // Crop is enabled with a 1 by 1 aspect ratio, so the chosen image is cropped to a square.
        imagePick.setCrop(true);
        imagePick.setAspectX(1);
        imagePick.setAspectY(1);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    @OnClick(R.id.btn_sure)

    public void sure() {

        // Sends either the new local image path or the stored avatar, with the nickname and
        // introduction. isNew tells the model whether that path is a freshly picked file.
        m.editUser(v.getPath((UserBean) getUserInfo()), v.getNick(), v.getIntro(),
                v.isNew(),
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<UserBean>(PersonalInforActivity.this, true) {
                    @Override
                    public void onNext(UserBean userBean) {

                        // The nickname is always put into the IM profile. The image is added only
                        // when the server's reply has a non-empty avatar_url, so an empty URL
                        // leaves the IM avatar unchanged.
                        HashMap<String, Object> profile = new HashMap<String, Object>();
                        profile.put("Tag_Profile_IM_Nick", userBean.getNick());
                        if(!TextUtils.isEmpty(userBean.getAvatar_url())){
                            profile.put("Tag_Profile_IM_Image", userBean.getAvatar_url());
                        }

                        // The success toast and the return to MainActivity happen only after the
                        // IM update succeeds. If it fails, the error is only logged and the user
                        // stays on this screen, although the server-side edit has already gone
                        // through.
                        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {//修改个人昵称或头像
                            @Override
                            public void onError(int code, String desc) {
                                Debug.e("modifySelfProfile err code = " + code + ", desc = " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtil.showToast("修改成功");
                                MainActivity.start(PersonalInforActivity.this,"none");
                            }
                        });

                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, then ImagePick gets every result and filters by request code
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is passed to ImagePick, which reports a picked image back through
            // onSinglePath. A storage-space failure is logged and shown.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    @Override
    public void onSinglePath(String path) {
        v.setAvatar(path);
    }

    @Override
    public void onMultiPaths(ArrayList<String> paths) {

    }

    /**
     * Set to 1 for camera or 2 for album by the dialog callbacks before getPermission runs.
     * choose() reads it after permissions pass; at 0 it does nothing.
     */
    int index = 0;

    /**
     * All three permissions must be granted before choose() runs. If any is missing, they are
     * requested together with code 2, and choose() runs from the permission result once all are
     * granted.
     */
    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //多个权限一起申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            choose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, and empty results such as a cancelled permission
        // dialog, are ignored.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // If any permission is denied, the method returns with no picker and no message.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        choose();
    }

    @OnClick(R.id.person_avatar_edit)
    public void setAvatar() {
        // Each picker choice stores its mode in index and then goes through the permission check.
        // Cancel does nothing.
        chatDialogFragment = ImgDialog.newInstance(new ImgDialog.OnSubClickListener() {


                    @Override
                    public void onCameraClick() {
                        PersonalInforActivity.this.index = 1;
                        getPermission();
                    }

                    @Override
                    public void onPhotoClick() {
                        PersonalInforActivity.this.index = 2;
                        getPermission();
                    }

                    @Override
                    public void onCancel() {
                    }


                }
        );
        // The dialog's simple class name is used as the fragment tag.
        chatDialogFragment.show(getSupportFragmentManager(), ImgDialog.class.getSimpleName());
    }

    public void choose() {
        // For example, a camera tap sets index to 1. Once all three permissions are granted,
        // startCamera runs.
        if (index == 1) {
            try {
                // If startCamera throws a storage-space exception, it is logged and shown, and no
                // camera opens.
                imagePick.startCamera();
            } catch (StorageSpaceException e) {
                e.printStackTrace();
                ToastUtil.showToast("存储空间不足");
            }
        } else if (index == 2) {
            imagePick.startAlbumSingle(false);
        }
    }
}
