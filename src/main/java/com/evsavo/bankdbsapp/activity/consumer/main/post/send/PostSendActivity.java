/*
 * Runs the screen for writing a post: a title plus a rich editor body with inline images, which is
 * uploaded and submitted to the server. The start methods pass name, id and an optional from or
 * topic_id extra, and init reads them and puts the view in post mode or topic mode. Picking an
 * image goes from chooseImg to getPermission to choose to imagePick, and the result reaches
 * onSinglePath, which inserts an image block; the index field carries the chosen source across the
 * permission request. On send each image block is compressed by yasuo and uploaded by sendImg, and
 * when isAllUpdated holds, sendData submits title, HTML body and cover keys, then opens the post
 * detail and finishes.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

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
import com.evsavo.bankdbsapp.activity.consumer.main.post.PostModel;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.FileBean;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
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

public class PostSendActivity extends BaseActivity<PostSendView, PostModel> implements ImagePick.OnImageListener {

    /**
     * Matched in onRequestPermissionsResult so that only this screen's own permission request
     * leads on to choose.
     */
    private static final int REQUEST_CODE = 2;

    /**
     * Read from the intent extras in init; getStringExtra gives null for any extra the starting
     * method did not put, so topic_id is null after start and from is null after the two-argument
     * start.
     */
    String topic_id;
    String from;
    String id;
    String name;
    ImagePick imagePick;

    /**
     * No topic_id is put, so init passes true to setInit and the screen opens in post mode.
     */
    public static final void start(Activity activity, String name, String id){
        Intent intent = new Intent(activity, PostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static final void start(Activity activity, String name, String id, String from){
        Intent intent = new Intent(activity, PostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * A non-empty topic_id makes setInit get false, so the view shows the topic row instead of the
     * post block, and topic_id is sent along with the post.
     */
    public static final void startTopic(Activity activity, String name, String id, String topic_id){
        Intent intent = new Intent(activity, PostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("topic_id", topic_id);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        topic_id = getIntent().getStringExtra("topic_id");
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // This activity is both the context and the listener, so picked images come back through
        // onSinglePath once onActivityResult forwards the result.
        imagePick = ImagePick.init(this, this);
        imagePick.setCrop(false);
        // True when topic_id is null or empty, which selects post mode in the view.
        v.setInit(name, TextUtils.isEmpty(topic_id));
    }

    @OnClick(R.id.choose_img)
    public void chooseImg(){
        // A new dialog is built on each click; each choice stores its source in index before the
        // permission check, because choose may run later from the permission callback and reads
        // index then.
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

    ImgDialog chatDialogFragment;
    int index = 0; //1表示拍照；2表示相册
    /**
     * Goes straight to choose only when camera, write and read storage are all granted; otherwise
     * all three are requested and choose runs from onRequestPermissionsResult.
     */
    public void getPermission() {
        if (ContextCompat.checkSelfPermission(PostSendActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(PostSendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(PostSendActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            choose();
        } else {
            ActivityCompat.requestPermissions(PostSendActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {

            // Starts false, so an empty result array, as when the request is cancelled, never
            // launches the picker; a denied entry breaks out with false, and the result is true
            // only when every entry was granted.
            boolean isAllGranted = false;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = true;
                }
            }
            // When anything was denied nothing else happens and no message is shown.
            if (isAllGranted) {
                choose();
            }
            return;
        }
    }

    public void choose(){
        // index stays 0 until the dialog sets it, and in that case neither branch runs.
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
    public void onSinglePath(String s) {
        // The picked file path becomes a new image block in the editor, with only its path set.
        v.setImg(s);
    }

    @Override
    public void onMultiPaths(ArrayList<String> arrayList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The picked image comes back through this call into onSinglePath. A storage error is
            // printed and shown, and no image is inserted.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.post_send)
    public void send(){
        // Every image block starts its own compress-and-upload chain, and sendData is then reached
        // from an upload callback; only when there are no image blocks is the post sent here
        // directly.
        List<RichEditorBlock> richEditorBlocks = v.getContent();
        boolean flag = false;
        for(int n = 0; n < richEditorBlocks.size(); n++){
            if(richEditorBlocks.get(n).getBlockType().equals("image")){
                flag = true;
                yasuo(richEditorBlocks.get(n));
            }
        }
        if(!flag){
            sendData();
        }
    }

    /**
     * Luban leaves files under 100 KB as they are and writes its output to the external storage
     * root. On success the block's path is replaced with the compressed file before upload. On
     * error a log line is written and the original file is uploaded instead.
     */
    public void yasuo(RichEditorBlock richEditorBlock){
        // The compressed files are written to the external storage root.
        File dirFile = Environment.getExternalStorageDirectory();

        Luban.with(this)
                .load(((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).getPath())
                .ignoreBy(100)
                .setTargetDir(dirFile.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File file) {
                        ((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).setPath(file.getPath());
                        sendImg(richEditorBlock);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.i("json", e.getMessage());
                        sendImg(richEditorBlock);
                    }
                }).launch();
    }

    public void sendImg(RichEditorBlock richEditorBlock){
        // The upload is tied to the activity lifecycle and stops on DESTROY; onNext stores the
        // returned url and key in the block's ImageBean, where getRichText reads the url and
        // getCover reads the key.
        m.fileUpload("demo_user", ((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).getPath(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<FileBean>(PostSendActivity.this, true) {
            @Override
            public void onNext(FileBean bean) {
                super.onNext(bean);
                ((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).setUrl(bean.getUrl());
                ((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).setKey(bean.getKey());
                // Each finished upload checks every image block again, so the post is submitted
                // from the callback that finds them all updated and not from earlier ones.
                if(isAllUpdated()){
                    sendData();
                }
            }
        });
    }

    /**
     * Re-reads the editor content on each call; with no image blocks it returns true.
     */
    public boolean isAllUpdated(){
        boolean flag = true;
        List<RichEditorBlock> richEditorBlocks = v.getContent();
        for(RichEditorBlock richEditorBlock : richEditorBlocks){
            if(richEditorBlock.getBlockType().equals("image") && !((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).isUpdated()){
                flag = false;
            }
        }
        return flag;
    }

    public void sendData(){
        // topic_id is null when the screen was opened without it; the body is the HTML built by
        // the view and the cover is the comma-joined list of image keys.
        m.send(id, topic_id, v.getTitle(), v.getRichText(), getCover(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PostBean>(PostSendActivity.this, true) {
            @Override
            public void onNext(PostBean bean) {
                ToastUtil.showToast("发布成功");
                // Opens the created post by its returned id, passes the from extra on, and closes
                // this screen.
                PostDetailActivity.start(PostSendActivity.this, bean.getId(), from);
                finish();
            }
        });
    }

    /**
     * 获取封面
     */
    public String getCover(){
        // Builds a comma-joined key list by adding a leading comma per image and cutting the first
        // character; keys k1 and k2 give ",k1,k2", then "k1,k2". No images gives "", and a null
        // key is written as "null".
        String cover = "";
        List<RichEditorBlock> richEditorBlocks = v.getContent();
        for(RichEditorBlock richEditorBlock : richEditorBlocks){
            if(richEditorBlock.getBlockType().equals("image")){
                cover += "," + ((ImageBean)richEditorBlock.getBlockImageSpanObtainObject()).getKey();
            }
        }
        if(!TextUtils.isEmpty(cover)){
            cover = cover.substring(1);
        }
        Debug.i("json", "cover-->" + cover);
        return cover;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_send;
    }
}
