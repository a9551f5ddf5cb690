/*
 * Lets the user write a post with a title and a body of mixed text and image blocks, then
 * publishes it. Picked images reach the editor through ImagePick callbacks, which run after the
 * camera and storage permission checks, and each path is passed on to v.setImg. On send, each
 * image block is compressed with Luban and uploaded through m.fileUpload, and the returned url and
 * key are written back onto its ImageBean. The post itself goes out through m.sendNews once
 * isAllUpdated passes after an upload, or at once if the body has no images. The index field
 * carries the dialog choice across the asynchronous permission request to choose.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.send;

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
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.FileBean;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.yuruiyin.richeditor.model.RichEditorBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

public class InforSendActivity extends BaseActivity<InforSendView, SectionModel> implements ImagePick.OnImageListener {
    ImgDialog chatDialogFragment;
    private static final int REQUEST_CODE = 2;
    ImagePick imagePick;
    String block_id;
    String from;
    /**
     * Only startTopic puts an "id" extra, so for the other two start methods this stays null and
     * is passed to sendNews as null.
     */
    String id;
    String name;
    /**
     * Holds 0 until the dialog is used, then 1 for the camera or 2 for the album. It lives in a
     * field because, when permissions must be asked, choose runs later from
     * onRequestPermissionsResult and must still know the choice.
     */
    int index = 0;

    public static final void start(Activity ac, String name, String block_id) {
        Intent intent = new Intent(ac, InforSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("block_id", block_id);
        ac.startActivity(intent);
    }

    public static final void start(Activity ac, String name, String block_id, String from) {
        Intent intent = new Intent(ac, InforSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("block_id", block_id);
        intent.putExtra("from", from);
        ac.startActivity(intent);
    }

    /**
     * The argument order is name, id, block_id, which differs from start's name, block_id.
     */
    public static final void startTopic(Activity ac, String name, String id, String block_id) {
        Intent intent = new Intent(ac, InforSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("block_id", block_id);
        ac.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_send;
    }

    @Override
    protected void init() {
        block_id = getIntent().getStringExtra("block_id");
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // This activity is both the host and the listener, so picked images arrive in
        // onSinglePath; cropping is switched off.
        imagePick = ImagePick.init(this, this);
        imagePick.setCrop(false);

        v.setInit(name);
    }

    @OnClick(R.id.choose_img)
    public void chooseImg() {
        chatDialogFragment = ImgDialog.newInstance(new ImgDialog.OnSubClickListener() {
            @Override
            public void onCancel() {
            }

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
        });
        chatDialogFragment.show(getSupportFragmentManager(), ImgDialog.class.getSimpleName());
    }

    /**
     * Goes straight to choose only when all three permissions are already granted. If any one is
     * missing, all three are requested together and the flow resumes in onRequestPermissionsResult
     * under REQUEST_CODE.
     */
    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            choose();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // b ends true only if no result is DENIED and at least one is GRANTED. For example,
            // [GRANTED, DENIED, GRANTED] sets b true and then false, and stops at the DENIED
            // result. Empty arrays, as when the request is cancelled, leave b false.
            boolean b = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    b = false;
                    break;
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    b = true;
                }
            }
            // If permission is refused, nothing further happens and the user must pick the option
            // again.
            if (b) {
                choose();
            }
        }
    }

    /**
     * index 0, with no choice made in the dialog yet, does nothing. A storage failure on camera
     * start is printed and shown to the user.
     */
    public void choose() {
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
    public void onSinglePath(String path) {
        v.setImg(path);
    }

    @Override
    public void onMultiPaths(ArrayList<String> paths) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded so that ImagePick can finish the camera or album pick it started;
        // a storage failure here is reported in the same way as in choose.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.post_send)
    public void send() {
        // Each image block starts its own compress-then-upload chain, and these chains run
        // independently. With two images, yasuo runs twice and publishing waits for the uploads;
        // with none, the post is sent at once.
        List<RichEditorBlock> content = v.getContent();
        boolean b = false;
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getBlockType().equals("image")) {
                b = true;
                yasuo(content.get(i));
            }
        }
        if (!b) {
            sendData();
        }
    }

    public void yasuo(RichEditorBlock bean) {
        // The compressed output is written to the root of external storage.
        File herf = Environment.getExternalStorageDirectory();
        // ignoreBy(100) sets the size threshold below which Luban leaves an image as it is.
        Luban.with(this)
                .load(((ImageBean) bean.getBlockImageSpanObtainObject()).getPath())
                .ignoreBy(100)
                .setTargetDir(herf.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        ((ImageBean) bean.getBlockImageSpanObtainObject()).setPath(file.getPath());
                        sendImg(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and shown. This image is never uploaded,
                        // so the post is not sent through it.
                        Debug.i("json", e.getMessage());
                        ToastUtil.showToast("图片压缩失败，请重试");
                    }
                }).launch();
    }

    public void sendImg(RichEditorBlock bean) {
        // The call is bound to the DESTROY event, so its callbacks stop once the activity is
        // destroyed.
        m.fileUpload("xiaoming", ((ImageBean) bean.getBlockImageSpanObtainObject()).getPath(), bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<FileBean>(this, true) {
                    @Override
                    public void onNext(FileBean o) {
                        super.onNext(o);
                        ((ImageBean) bean.getBlockImageSpanObtainObject()).setUrl(o.getUrl());
                        ((ImageBean) bean.getBlockImageSpanObtainObject()).setKey(o.getKey());
                        // Only an upload that completes while no image is pending leads to the
                        // post being sent.
                        if (isAllUpdated()) {
                            sendData();
                        }
                    }
                });
    }

    /**
     * Returns true when there are no image blocks at all, and stops at the first image that is not
     * yet updated.
     */
    public boolean isAllUpdated() {
        boolean b = true;
        List<RichEditorBlock> content = v.getContent();
        for (RichEditorBlock bean : content) {
            if (bean.getBlockType().equals("image")) {
                if (!((ImageBean) bean.getBlockImageSpanObtainObject()).isUpdated()) {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }

    public void sendData() {
        // The cover string and the HTML body are both read from the block list at send time, so by
        // then they contain the uploaded keys and urls. On success the activity shows a toast and
        // closes.
        m.sendNews(id, block_id, v.getTitle(), getCover(), v.getRichText(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean o) {
                ToastUtil.showToast("发布成功");
                finish();
            }
        });
    }

    /**
     * Joins the upload keys of the image blocks with commas. Keys "a" and "b" build ",a,b", and
     * the leading comma is dropped to give "a,b". With no images the result is "".
     */
    public String getCover() {
        String cover = "";
        List<RichEditorBlock> content = v.getContent();
        for (RichEditorBlock bean : content) {
            if (bean.getBlockType().equals("image")) {
                cover += "," + ((ImageBean) bean.getBlockImageSpanObtainObject()).getKey();
            }
        }
        if (!TextUtils.isEmpty(cover)) {
            cover = cover.substring(1);
        }
        Debug.i("json", "cover-->" + cover);
        return cover;
    }
}
