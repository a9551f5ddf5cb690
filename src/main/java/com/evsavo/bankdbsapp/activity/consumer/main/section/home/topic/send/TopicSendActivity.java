/*
 * Runs the screen for creating a topic in a block, or for editing one when a TopicBean arrives in
 * the intent. init reads the extras and, in edit mode, loads the topic's detail into the form. A
 * cover is chosen through ImgDialog, which sets index; getPermission (and, when permissions are
 * missing, onRequestPermissionsResult) then calls choose, and the picked file returns through
 * onActivityResult to onSinglePath. Sending compresses a newly picked local image with Luban
 * before calling sendData; an existing cover path is sent as it is. A successful send shows a
 * toast and closes the screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

public class TopicSendActivity  extends BaseActivity<TopicSendView,SectionModel> implements ImagePick.OnImageListener {

    /**
     * Opens the screen without a bean, so init leaves id null and no detail is fetched.
     */
    public static final void start(Activity activity,String block_id){
        Intent i=new Intent(activity,TopicSendActivity.class);
        i.putExtra("block_id",block_id);
        activity.startActivity(i);
    }

    /**
     * The bean travels as a Serializable extra; init reads it back, takes its id and fetches the
     * full topic.
     */
    public static final void  startTopic(Activity activity, TopicBean topicBean,String block_id){
        Intent i=new Intent(activity,TopicSendActivity.class);
        i.putExtra("bean",topicBean);
        i.putExtra("block_id",block_id);
        activity.startActivity(i);
    }
    String block_id;
    /**
     * Set only from the intent's bean, so it stays null for a new topic and is passed as null to
     * sendTopic.
     */
    String id;
    TopicBean bean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_send;
    }

    @Override
    protected void init() {
        block_id = getIntent().getStringExtra("block_id");
        // getSerializableExtra returns null when start was used, and casting null is allowed, so
        // the bean check below picks the mode.
        bean =(TopicBean) getIntent().getSerializableExtra("bean");
        if(bean!=null){
            this.id = bean.getId();
            getDetail();
        }
        // imagePick must exist before chooseImg, choose or onActivityResult run, because all three
        // use it without a null check.
        imagePick = ImagePick.init(TopicSendActivity.this, this);
        imagePick.setCrop(false);
    }
    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }
    @OnClick(R.id.topic_send)
    public void send(){
        // Returns early whenever isFastClick reports true.
        if(isFastClick()){
            return;
        }
        // A path picked in this session is compressed first; otherwise getImg yields the bean's
        // existing cover, or "" when there is none, and that value is sent directly.
        if(v.isLoca()){
            yasuo(v.getImg());
        }else{
            sendData(v.getImg());
        }
    }
    public void yasuo(String img){
        File sdDir = null;//获取跟目录
        sdDir = Environment.getExternalStorageDirectory();

        // Luban works asynchronously, so sendData runs later from onSuccess. ignoreBy(100) leaves
        // images under 100 KB uncompressed, and the output file goes to the external storage root.
        Luban.with(this)
                .load(img)                                   //传入要压缩的图片
                .ignoreBy(100)
                .setTargetDir(sdDir.getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getPath();
                        sendData(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure the error is logged and the user is told. Nothing
                        // is sent.
                        Debug.i("json",e.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }
    public void sendData(String path){
        // isLoca is read again here, so the flag still matches the path: true for a compressed
        // local file, false for the bean's cover path or "". The subscription is dropped at
        // DESTROY, so a reply after the screen closes calls nothing.
        m.sendTopic(id, block_id, v.getTitle(), path, v.getContent(), v.isLoca()
                , bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this,true) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        ToastUtil.showToast("发布成功");
                        finish();
                    }
                });
    }
    ImgDialog chatDialogFragment;
    /**
     * 0 until a dialog button is tapped, 1 for camera, 2 for album. It has to be a field because
     * choose may run later, from the permission callback, and choose does nothing while it is 0.
     */
    int index = 0;
    @Override
    public void onSinglePath(String imagePath) {
        // Storing the path through setImg makes isLoca true, so the next send compresses this
        // file.
        v.setImg(imagePath);
    }

    @Override
    public void onMultiPaths(ArrayList<String> paths) {
    }
    @OnClick(R.id.topic_cover)
    public void chooseImg(){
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
    /**
     * The same value is matched in onRequestPermissionsResult; results for any other code are
     * ignored.
     */
    private static final int REQUEST_CODE = 2;
    public void getPermission(){
        // If any of the three permissions is missing, all three are requested and choose is
        // deferred to the permission callback.
        if (ContextCompat.checkSelfPermission(TopicSendActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(TopicSendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(TopicSendActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    TopicSendActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            return;
        }
        choose();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode) {
            case REQUEST_CODE:
                boolean isSuccess = false;
                // A denial sets false and stops the loop, and a grant sets true, so the result is
                // true only when every entry is granted. For [GRANTED, DENIED] it becomes true at
                // i=0 and false at i=1. Empty arrays leave it false, so nothing opens.
                for(int i=0; i<permissions.length; i++) {
                    if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isSuccess = false;
                        break;
                    } else if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isSuccess = true;
                    }
                }
                if(isSuccess) {
                    choose();
                }
                break;
            default:
                break;
        }
    }
    public void choose(){
        if (index == 1) {
            // startCamera can throw StorageSpaceException; it is handled like the same error in
            // onActivityResult.
            try {
                imagePick.startCamera();
            } catch (StorageSpaceException e) {
                // On a storage error the exception is printed, the user is told and no camera opens.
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
            // The camera or album result is passed to imagePick, which reports the chosen file
            // through onSinglePath.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    public void getDetail(){
        // onNext replaces the intent's bean with the fetched copy before filling the form. A
        // failure closes the screen after the default handling, so an edit form is never left
        // without its data.
        m.getTopicDetail(bean.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<TopicBean>(this,true) {
            @Override
            public void onNext(TopicBean topicBean) {
                bean = topicBean;
                v.setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                finish();
            }
        });
    }
    ImagePick imagePick;
}
