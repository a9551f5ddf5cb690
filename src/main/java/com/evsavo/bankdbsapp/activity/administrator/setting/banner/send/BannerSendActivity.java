/*
 * Creates or edits one banner. When started with a BannerBean, the form is filled and its id is
 * reused; otherwise id stays null. The image is chosen through an ImgDialog that records camera or
 * album in index and asks for camera and storage permissions before ImagePick starts. The picked
 * path goes back to the view. Saving requires a title. A freshly picked local file is first
 * compressed with Luban and the compressed file's path is sent, while an existing remote image
 * path is sent unchanged.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

public class BannerSendActivity extends BaseActivity<BannerSendView, AdminSettingModel>
        implements ImagePick.OnImageListener {

    /**
     * Created in init and used by choose and onActivityResult; picked images only reach
     * onSinglePath through it.
     */
    ImagePick imagePick;
    ImgDialog chatDialogFragment;
    /**
     * Request code for the permission prompt, and the only code onRequestPermissionsResult acts
     * on.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Picker to open once permissions are granted: 1 means camera, 2 means album, and 0 means
     * neither, in which case choose does nothing.
     */
    int index = 0;

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, BannerSendActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes the banner as a Serializable extra under the key "bean", which init reads back.
     */
    public static final void start(Activity activity, BannerBean bean) {
        Intent intent = new Intent(activity, BannerSendActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_banner_send;
    }

    @Override
    protected void init() {
        // Without the extra, bean and id stay null and sendData passes a null id to sendBanner.
        bean = (BannerBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            id = bean.getId();
            v.setData(bean);
        }
        imagePick = ImagePick.init(this, this);
        // Cropping is off, so the picked image is used exactly as selected.
        imagePick.setCrop(false);
    }

    /**
     * Only id is read after init; BannerSendView keeps its own reference to the bean for the image
     * URL.
     */
    BannerBean bean;
    String id;

    @OnClick(R.id.notice_send)
    public void send() {
        // Returns early on rapid repeat taps, in addition to the debounced listener.
        if (isFastClick()) return;
        if (TextUtils.isEmpty(v.getTitle())) {
            ToastUtil.showToast("标题不能为空");
            return;
        }
        // isLoca is true only after a new image was picked here. For example, editing a banner
        // without touching the image sends its stored image_url directly, while picking
        // /sdcard/a.jpg compresses that file first and sends the compressed copy.
        if (v.isLoca()) {
            yasuo(v.getPath());
        } else {
            sendData(v.getPath());
        }

    }

    public void sendData(String path) {
        // The switch becomes the string flag "1" or "0", the same values setData reads from
        // pub_flg. isLoca tells sendBanner whether path is a local file.
        m.sendBanner(id, v.getTitle(), path, v.getLink(),
                v.isCheck() ? "1" : "0", v.isLoca(),
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ToastUtil.showToast("发布成功");
                        BannerSendActivity.this.finish();
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    /**
     * ImagePick delivers the single chosen image here; onMultiPaths is empty because only single
     * selection is ever started.
     */
    @Override
    public void onSinglePath(String path) {
        v.setImage(path);
    }

    @Override
    public void onMultiPaths(ArrayList<String> paths) {

    }

    @OnClick(R.id.img_del)
    public void delImg() {
        v.delImage();
    }

    public void getPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the three checks is 0
        // only when all three are granted. For example, one denial gives -1 and leads to the
        // request instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            choose();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        }
    }

    @OnClick(R.id.banner_img)
    public void chooseImg() {
        // While an image is present (delete icon visible), taps on the image do nothing, so the
        // user must delete it before choosing another.
        if (v.isChoose()) return;
        chatDialogFragment = ImgDialog.newInstance(new ImgDialog.OnSubClickListener() {
            @Override
            public void onCameraClick() {
                index = 1;
                getPermission();
            }

            @Override
            public void onPhotoClick() {
                index = 2;
                getPermission();
            }

            @Override
            public void onCancel() {

            }
        });
        chatDialogFragment.show(getSupportFragmentManager(), ImgDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial stops the loop with permission false. The result is true only if at least one
        // grant was seen and none was denied. Empty arrays, as when the prompt is cancelled, leave
        // it false, so no picker opens and the user must tap again.
        switch (requestCode) {
            case REQUEST_CODE: {
                boolean permission = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // 用户拒绝了某项权限
                        permission = false;
                        break;
                    }
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //用户给予了某项授权
                        permission = true;
                    }
                }
                if (permission) {
                    choose();
                }
                break;
            }
            default:
        }
    }


    public void choose() {
        // startCamera throws StorageSpaceException when space runs short; that case shows a toast
        // and no camera opens.
        if (index == 1) {
            try {
                imagePick.startCamera();
            } catch (StorageSpaceException e) {
                e.printStackTrace();
                ToastUtil.showToast("存储空间不足");
            }
        } else if (index == 2) {
            imagePick.startAlbumSingle(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Forwards every activity result to ImagePick, which reports a chosen image through
            // onSinglePath; the same storage error is shown as a toast.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    /**
     * Writes the compressed copy to the root of external storage. Luban leaves files under the
     * ignoreBy size of 100 KB uncompressed. Upload happens only in onSuccess, so a compression
     * error shows a toast and nothing is sent.
     */
    public void yasuo(String path) {
        File targetDir = Environment.getExternalStorageDirectory();
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(targetDir.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        sendData(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.i("json", e.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    }
                }).launch();
    }
}
