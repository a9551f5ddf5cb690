/*
 * Drives a post, topic-reply or news editor whose form is a local web page, with the native screen
 * handling image picking, uploads and results. Launch extras choose the mode and go to initWeb,
 * along with a Handler that the page's JavaScript bridge receives. That Handler's message codes
 * drive the flow: 1 opens the image dialog, 2 parses a publish result, 3 reports a failure and
 * closes, and 4 shows plain text. An image goes through the dialog, a permission check, camera or
 * album, compression and an upload, and its URL is then pushed back into the page with setImage.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.FileBean;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.util.CosUtil;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import ww.com.core.Debug;
import ww.com.core.exception.StorageSpaceException;
import ww.com.core.pick.ImagePick;

public class WebPostSendActivity extends BaseActivity<WebPostSendView, BaseModel> implements ImagePick.OnImageListener {
    String name;
    String block_id;
    ImagePick imagePick;
    ImgDialog chatDialogFragment;
    String id;
    String from;
    String topic_id;
    public final static int INIT_WEBVIEW_GETIMAGE = 1;
    public final static int INIT_WEBVIEW_RESULT = 2;
    public final static int INIT_WEBVIEW_FAIL = 3;
    public final static int INIT_WEBVIEW_TOAST = 4;
    private static final int REQUEST_CODE = 2;
    /**
     * A Handler built with no looper argument binds to the thread that constructs the activity, so
     * these cases run on the main thread and may touch dialogs, toasts and the screen.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_WEBVIEW_GETIMAGE:
                    chooseImg();
                    break;
                case INIT_WEBVIEW_RESULT:
                    dismissProgressDialog();
                    String result = msg.obj != null ? (String) msg.obj : "";
                    // The message text is a JSON response carrying a success flag, a message and a
                    // data object.
                    ResponseBean responseBean = JSONObject.parseObject(result, ResponseBean.class);
                    if (responseBean.isSuccess()) {
                        ToastUtil.showToast("发布成功");
                        // Only post and topic mode open the new post's detail screen; news mode
                        // just closes.
                        if ("post".equals(from) || "topic".equals(from)) {
                            // The data object's post entry is turned back into JSON text and
                            // parsed as a PostBean so its id can be passed on.
                            PostBean postBean = JSONObject.parseObject(responseBean.getData().getJSONObject("post").toString(), new TypeReference<PostBean>() {
                            });
                            PostDetailActivity.start(WebPostSendActivity.this, postBean.getId(),from);
                        }
                        finish();
                    } else {
                        // When the result is not a success, the editor stays open so the user can
                        // retry.
                        ToastUtil.showToast(responseBean.getMsg());
                    }
                    break;
                // Unlike a non-success result in case 2, a failure message closes the editor after
                // showing its text.
                case INIT_WEBVIEW_FAIL:
                    dismissProgressDialog();
                    String result1 = msg.obj != null ? (String) msg.obj : "";
                    ResponseBean responseBean1 = JSONObject.parseObject(result1, ResponseBean.class);
                    ToastUtil.showToast(responseBean1.getMsg());
                    finish();
                    break;
                // Text that is not JSON is shown as it is, and the editor stays open.
                case INIT_WEBVIEW_TOAST:
                    dismissProgressDialog();
                    String result2 = msg.obj != null ? (String) msg.obj : "";
                    ToastUtil.showToast(result2);
                    break;
            }

        }
    };

    /**
     * Post mode puts no topic_id or id extra, so init reads null for both.
     */
    public static final void start(Activity activity, String name, String block_id) {
        Intent intent = new Intent(activity, WebPostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("block_id", block_id);
        intent.putExtra("from", "post");
        activity.startActivity(intent);
    }


    /**
     * Topic mode also passes topic_id, which the page receives as topicId.
     */
    public static final void startTopic(Activity activity, String name, String block_id, String topic_id) {
        Intent intent = new Intent(activity, WebPostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("block_id", block_id);
        intent.putExtra("from", "topic");
        intent.putExtra("topic_id", topic_id);
        activity.startActivity(intent);
    }

    /**
     * In news mode an empty or null id gives the add title, and any other id gives the edit title.
     */
    public static final void startNews(Activity activity, String name, String block_id,String id) {
        Intent intent = new Intent(activity, WebPostSendActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("block_id", block_id);
        intent.putExtra("from", "news");
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_post_send;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    protected void init() {
        name = getIntent().getStringExtra("name");
        block_id = getIntent().getStringExtra("block_id");
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        topic_id = getIntent().getStringExtra("topic_id");
        // Cropping is off; picked paths come back through onSinglePath because this class is the
        // listener.
        imagePick = ImagePick.init(this, this);
        imagePick.setCrop(false);
        // This must run after the extras are read, since the mode and ids fix the header and the
        // JSON config sent to the page.
        v.initWeb(handler, name, block_id, from, topic_id, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera and album results are returned to ImagePick, which can throw when storage is
            // short; that case becomes a toast.
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (StorageSpaceException e) {
            e.printStackTrace();
            ToastUtil.showToast("存储空间不足");
        }
    }

    @OnClick({R.id.post_send})
    public void send() {
        // Repeated taps are dropped; otherwise the progress dialog would stack and send() would
        // run twice.
        if (isFastClick()) {
            return;
        }
        // The dialog stays up until Handler case 2, 3 or 4 dismisses it.
        showProgressDialog();
        // Only the page's send() function is called here; the outcome comes back later as a
        // Handler message.
        v.webView.loadUrl("javascript:send()");
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy().
        if (v.webView != null) {
            v.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSinglePath(String path) {
        // The progress dialog covers both compression and upload; it is dismissed in the
        // compression error callback or after the upload finishes.
        showProgressDialog();
        yasuo(path);
    }

    /**
     * The album opens in single mode, so no list of paths is expected.
     */
    @Override
    public void onMultiPaths(ArrayList<String> mPaths) {

    }

    public void getPermission() {
        // If even one of the three permissions is missing, all three are requested again; only
        // when all are held does the picker open at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            choose();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // Any denial sets false and stops the loop, and a grant sets true. For example,
                // [GRANTED, DENIED] gives false, and empty arrays from a cancelled request also
                // leave false, so nothing opens.
                boolean isGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isGranted = false;
                        break;
                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isGranted = true;
                    }
                }
                if (isGranted) {
                    choose();
                }
                break;
            default:

        }
    }

    /**
     * Holds the user's choice across the async permission request: 1 means camera, 2 means album,
     * and the initial 0 makes choose() do nothing.
     */
    int index = 0;

    public void choose() {
        if (index == 1) {
            try {
                imagePick.startCamera();
            } catch (StorageSpaceException e) {
                e.printStackTrace();
                ToastUtil.showToast("存储空间不足");
            }
        } else if (index == 2) {
            // 相册，不裁剪
            imagePick.startAlbumSingle(false);
        }
    }


    public void chooseImg() {
        // Each dialog button records its choice in index before the permission check, which may
        // call choose() later from onRequestPermissionsResult.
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


    public void yasuo(final String path) {
        // The compressed copy is written to the root of external storage.
        File internalStorageDirectory = Environment.getExternalStorageDirectory();
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(internalStorageDirectory.getPath())
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        sendOssImg(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Debug.i("json", e.getMessage());
                        // On failure the progress dialog opened in onSinglePath is closed here,
                        // since no upload will follow.
                        dismissProgressDialog();
                        ToastUtil.showToast("图片压缩失败");
                    }
                }).launch();

    }


    public void sendImg(String path) {
        // The endpoint depends on the mode: news mode uses the news image URL and other modes use
        // the post image URL, both built from block_id. The subscription is bound until the
        // activity is destroyed.
        m.fileUpload("news".equals(from) ? Utils.getNewsImageUrl(block_id) : Utils.getPostImageUrl(block_id), path, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<FileBean>(this, true) {
            @Override
            public void onNext(FileBean fileBean) {
                super.onNext(fileBean);
            }
        });
    }

    public void sendOssImg(String path) {
        ImageBean bean = new ImageBean();
        bean.setPath(path);
        bean.setImageType(Utils.getImgType(path));
        // The storage path is the mode's image URL plus the file type. For example, if the URL is
        // "a/b" and the type is "jpg", the path is "a/b.jpg".
        bean.setOssPath(("news".equals(from) ? Utils.getNewsImageUrl(block_id) : Utils.getPostImageUrl(block_id)) + "." + Utils.getImgType(path));
        CosUtil.getInstance().asyncUploadByFilePath(this, bean, it -> {
            // The upload finishes asynchronously, so the WebView call and the toasts are posted to
            // the UI thread.
            runOnUiThread(() -> {
                if (it.isUpload()) {
                    // quote wraps each value in double quotes and escapes it, so characters in the
                    // URL cannot break the JavaScript call.
                    v.webView.loadUrl("javascript:setImage(" + org.json.JSONObject.quote(it.getUrl()) + "," + org.json.JSONObject.quote(it.getOssPath()) + ")");
                } else {
                    ToastUtil.showToast("图片上传失败，请重试");
                }
                // The dialog closes whether the upload succeeded or failed.
                dismissProgressDialog();
            });
        });

    }

}
