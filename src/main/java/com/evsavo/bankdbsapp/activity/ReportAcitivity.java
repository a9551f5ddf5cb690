/*
 * Collects a report against a post or a user. The user ticks report types and adds up to three
 * images; on send, each image is compressed and uploaded, then the report is posted with the
 * comma-joined types and the uploaded image paths. The view object v owns the type list and the
 * image grid, and the model m makes the report call. Picking an image runs chooseImg, then
 * getPermission, then choose, with index recording whether the camera or the album was chosen.
 * Sending runs send, then yasuo for each image, then sendOssImg, and finally sendData once every
 * image reports uploaded, with isSent making sure it runs only once.
 */
package com.evsavo.bankdbsapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.FileBean;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.report.ReportTypeBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.CosUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

public class ReportAcitivity extends BaseActivity<ReportView, CommonModel> implements OnItemClickListener, ImagePick.OnImageListener, OnDelItemClickListener {
    /**
     * Request code for the permission request; onRequestPermissionsResult only acts on this value.
     */
    private static final int REQUEST_CODE = 2;
    ImagePick imagePick;
    String user_id, post_id;
    String name;
    /**
     * Stays 0 until a dialog button is pressed. 1 means camera and 2 means album; choose does
     * nothing for any other value.
     */
    int index = 0;

    ImgDialog chatDialogFragment;
    /**
     * Snapshot of the real images, taken in send. isAllUpdated and getCover read it, and the
     * compression and upload callbacks change its beans.
     */
    List<ImageBean> list = new ArrayList<>();
    /**
     * Reset in send and set by the first upload callback that finds every image uploaded, so
     * sendData runs once per send.
     */
    boolean isSent = false;

    /**
     * Sets only post_id, so user_id reads as null and init gives the screen the post title.
     */
    public static void startPost(Context context, String id, String name) {
        Intent intent = new Intent(context, ReportAcitivity.class);
        intent.putExtra("post_id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Sets only user_id, which makes init give the screen the user title.
     */
    public static void startUser(Context context, String user_id, String name) {
        Intent intent = new Intent(context, ReportAcitivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected void init() {
        // Whichever id the start method did not set stays null, and both ids are passed unchanged
        // to the report call.
        user_id = getIntent().getStringExtra("user_id");
        post_id = getIntent().getStringExtra("post_id");
        name = getIntent().getStringExtra("name");

        // An empty or null user_id selects the post title.
        v.setTitle(TextUtils.isEmpty(user_id), name);
        v.setOnItemClickListener(this);
        v.setOnDelItemClickListener(this);

        // The activity registers itself as imagePick's listener, so picked paths come back through
        // onSinglePath.
        imagePick = ImagePick.init(this, this);
        imagePick.setCrop(false);
    }

    @Override
    public void onItemClick(int position, Object o) {
        // A type row toggles its checked flag, which getTypes reads later. Any image tile opens
        // the camera/album dialog.
        if (o instanceof ReportTypeBean) {
            ReportTypeBean bean = (ReportTypeBean) o;
            bean.setChecked(!bean.isChecked());
            v.update(bean);
        } else if (o instanceof ImageBean) {
            chooseImg();
        }
    }

    @Override
    public void onItemDelClick(int position, Object o) {
        // The delete listener is only registered on the image adapter, so the cast expects an
        // ImageBean.
        ImageBean bean = (ImageBean) o;
        v.removeImg(bean);
    }

    @Override
    public void onSinglePath(String path) {
        // Wraps the picked path. ReportView.addImg decides where the tile goes and whether the add
        // tile is dropped.
        ImageBean bean = new ImageBean();
        bean.setPath(path);
        v.addImg(bean);
    }

    @Override
    public void onMultiPaths(ArrayList<String> paths) {

    }

    /**
     * 判断是否有权限
     */
    public void getPermission() {
        // The request is skipped only when all three permissions are already granted. If any one
        // is missing, all three are requested together and the answer comes to
        // onRequestPermissionsResult.
        int cameraSelf = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storageSelf = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int deviceSelf = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraSelf != PackageManager.PERMISSION_GRANTED || storageSelf != PackageManager.PERMISSION_GRANTED || deviceSelf != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        } else {
            choose();
        }
    }

    public void chooseImg() {
        // Each button stores the source in index before the permission check, because choose may
        // run later from the permission callback and needs to know it.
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
        switch (requestCode) {
            case REQUEST_CODE:
                // isCheck ends true only when no result is denied and at least one is granted. For
                // example, [GRANTED, DENIED, GRANTED] stops at the second entry and stays false.
                // An empty result array also leaves it false, so nothing opens.
                boolean isCheck = false;
                for (int i = 0; i < permissions.length; i++){
                    if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                        isCheck = false;
                        break;
                    }
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        isCheck = true;
                    }
                }
                if(isCheck) choose();
                break;
            default:
                break;
        }
    }

    public void choose() {
        if (index == 1) {
            try {
                // startCamera can throw when storage is low; the user then gets a toast and the
                // camera does not open.
                imagePick.startCamera();
            } catch (StorageSpaceException e) {
                e.printStackTrace();
                ToastUtil.showToast("存储空间不足");
            }
        } else if (index == 2) imagePick.startAlbumSingle(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera and album results go to imagePick, which can also throw on low storage.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    @OnClick(R.id.report_send)
    public void send() {
        // getTypes returns an empty string when no type is checked.
        if (TextUtils.isEmpty(v.getTypes())) {
            ToastUtil.showToast("请选择举报类型");
            return;
        }
        // getImages leaves out the "-1" add tile, so the snapshot holds only picked images.
        list = v.getImages();
        isSent = false;
        boolean isStart = false;
        // sendData closes the dialog, and so does a compression or upload failure.
        if (list.size() > 0) showProgressDialog();
        for (int i = 0; i < list.size(); i++) {
            isStart = true;
            yasuo(list.get(i));
        }
        // With no images, sendData runs at once and stops on the empty cover with a toast, so a
        // report needs at least one image.
        if (!isStart) sendData();
    }

    public void yasuo(ImageBean imageBean) {
        // Compressed files are written to the external storage root, and 100 is passed to ignoreBy
        // as the size threshold.
        File sdRoot = Environment.getExternalStorageDirectory();
        Luban.with(this)
                .load(imageBean.getPath())
                .ignoreBy(100)
                .setTargetDir(sdRoot.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The bean now points at the compressed file, so the upload sends that
                        // file and its extension sets the OSS path's type.
                        imageBean.setPath(file.getPath());
                        sendOssImg(imageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This image never uploads, so isAllUpdated stays false and the report is
                        // not sent. The dialog is closed and the user is told.
                        Debug.i("json", e.getMessage());
                        dismissProgressDialog();
                        ToastUtil.showToast("图片压缩失败");
                    }
                }).launch();
    }

    public void sendImg(ImageBean imageBean) {
        m.fileUpload(Utils.getReportImageUrl(), imageBean.getPath(),
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<FileBean>(this, true) {
                    @Override
                    public void onNext(FileBean bean) {
                        super.onNext(bean);
                        imageBean.setUrl(bean.getUrl());
                        imageBean.setKey(bean.getKey());
                        if (isAllUpdated()) sendData();
                    }
                });
    }

    public void sendOssImg(ImageBean imageBean) {
        // 自定义的oss路径
        imageBean.setOssPath(Utils.getReportImageUrl() + "." + Utils.getImgType(imageBean.getPath()));
        // The callback's work is posted to the UI thread, where the toast, the dialog and sendData
        // run.
        CosUtil.getInstance().asyncUploadByFilePath(this, imageBean, item -> {
            runOnUiThread(() -> {
                // After a failed upload, isUpload stays false for that bean, so isAllUpdated never
                // passes and no report goes out for this send.
                if (!item.isUpload()) {
                    ToastUtil.showToast("图片上传失败，请重试");
                    dismissProgressDialog();
                }
                // Every callback checks, and the first one that finds all images uploaded sends
                // the report.
                if (isAllUpdated() && !isSent) {
                    isSent = true;
                    sendData();
                }
            });

        });
    }

    public boolean isAllUpdated() {
        // Checks the isUpload flag of each snapshot bean. An empty list counts as all uploaded.
        for (ImageBean bean : list) if (!bean.isUpload()) return false;
        return true;
    }

    public void sendData() {
        // The dialog is closed before the check, so it does not stay up after the early return.
        dismissProgressDialog();
        if (TextUtils.isEmpty(getCover())) {
            ToastUtil.showToast("上传凭证不能为空");
            return;
        }

        // Passes user_id, post_id, an empty string, the comma-joined types and the cover string.
        // The subscriber is dropped when the activity is destroyed, and success shows a toast and
        // closes the screen.
        m.report(user_id, post_id, "", v.getTypes(), getCover(),
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ToastUtil.showToast("举报成功");
                        ReportAcitivity.this.finish();
                    }
                });
    }

    public String getCover() {
        String paths = "";
        // Joins each image's OSS path with commas. For paths a and b it builds ",a,b", and the
        // leading comma is cut to give "a,b"; an empty list gives "".
        for (ImageBean bean : list) paths += "," + bean.getOssPath();
        if (!TextUtils.isEmpty(paths)) paths = paths.substring(1);
        Debug.i("json", "cover-->" + paths);
        return paths;
    }

    @OnClick(R.id.btn_back)
    public void back() {
        // Same as the system back action.
        onBackPressed();
    }
}
