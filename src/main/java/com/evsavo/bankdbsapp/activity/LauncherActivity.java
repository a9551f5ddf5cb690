/*
 * Shows the launch screen, asks for storage permissions, then loads the system configuration and
 * routes the user from there. After the config arrives, a first launch shows the privacy dialog.
 * Later launches go to IM login when a user is stored, or straight to tranceActivity, which opens
 * MainActivity once at least WAIT_TIME has passed since init. Config failures branch on the
 * response status. They can open the maintenance screen, close the app, or offer a retry dialog.
 * The retry runs requestSysConfig again, and the dialog shown after a failed IM login retries the
 * same way.
 */
package com.evsavo.bankdbsapp.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.SysBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.PrivacyDialog;
import com.evsavo.bankdbsapp.util.DialogUtil;
import com.evsavo.bankdbsapp.util.SharedPrefsUtil;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

import mvp.view.BaseView;

import ww.com.core.Debug;

public class LauncherActivity extends BaseActivity<BaseView, BaseModel> {

    /**
     * Minimum time in milliseconds the launch screen stays visible, counted from the timestamp
     * taken in init.
     */
    private static final long WAIT_TIME = 3000;
    private static final int REQUEST_CODE = 2;

    /**
     * Set once in init and read by tranceActivity to work out how much of WAIT_TIME is still left.
     */
    private long timeMillis;

    /**
     * Posts the delayed jump to MainActivity and is cleared in onDestroy.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed jump so MainActivity is not started and finish is not called
        // after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        //检查签名
        Utils.checkApkSha();
        // Taken before the permission prompt, so time the user spends on the prompt counts toward
        // WAIT_TIME.
        timeMillis = System.currentTimeMillis();
        // Resets the flag that onFail checks, so this launch can open the maintenance screen once.
        BaseApplication.getInstance().setWH(false);
        // The config request starts only when both storage permissions are already held. Otherwise
        // it waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        } else {
            requestSysConfig();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // A single denied permission closes the app. If the arrays come back empty, the loop
            // does nothing and the config request still goes ahead.
            for (int i = 0; i < permissions.length; i++) {
                //如果用户不允许弹出权限代码会返回-1
                if (grantResults[i] == -1) {
                    finish();
                    return;
                }
            }
            requestSysConfig();
        }
    }


    /**
     * 请求系统配置
     */
    private void requestSysConfig() {
        // bindUntilEvent(DESTROY) ties the request to this activity, so no callback arrives after
        // it is destroyed.
        m.config(bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<SysBean>(this,false) {

            @Override
            public void onNext(SysBean bean) {
                //保存配置文件
                BaseApplication.getInstance().setConfigBean(bean);
                // The key defaults to true, so the privacy dialog appears until onSureClick stores
                // false.
                boolean isFirst = SharedPrefsUtil.getBooleanPreference(LauncherActivity.this, "cache_first", true);
                if (isFirst) {
                    privacy();
                } else {
                    if (isLogin()) {
                        login();
                    } else {
                        tranceActivity();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                ResponseBean bean = RequestException.getErrCodeErr(e);

                // Status "2" opens WHActivity only if the flag is still false. Setting the flag
                // first stops a second failure from opening it again. When the flag is already
                // set, nothing happens and the user stays on this screen.
                if ("2".equals(bean.getStatus())) {
                    if (!BaseApplication.getInstance().isWH()) {
                        BaseApplication.getInstance().setWH(true);
                        WHActivity.start(LauncherActivity.this);
                        finish();
                    }
                    return;
                } else if ("3".equals(bean.getStatus())) {
                    ToastUtil.showToast("app文件被篡改，请重新下载app，或联系开发商");
                    finish();
                    return;
                }else{
                    // Any other failure shows a dialog with two choices: retry the whole config
                    // request or leave the app.
                    DialogUtil.showForceDialog(LauncherActivity.this,
                            getString(R.string.dialog_title_1),
                            getString(R.string.config_msg),
                            getString(R.string.config_again), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestSysConfig();
                                }
                            }, getString(R.string.config_out), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                }


            }
        });
    }

    public void login() {
        // Assumes getUserInfo returns a UserBean, which holds because login is only called after
        // isLogin returns true.
        TUIKit.login(((UserBean) getUserInfo()).getIm_account(), ((UserBean) getUserInfo()).getIm_sign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                tranceActivity();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The toast and dialog are posted through runOnUiThread, so they are built on the
                // main thread whichever thread delivers the SDK callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);

                        DialogUtil.showForceDialog(LauncherActivity.this,
                                getString(R.string.dialog_title_1),
                                getString(R.string.config_msg),
                                getString(R.string.config_again), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retrying here restarts from the config request, not just
                                        // the IM login.
                                        requestSysConfig();
                                    }
                                }, getString(R.string.config_out), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });

                    }
                });
                Debug.i("json","imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

    private void tranceActivity() {
        // Remaining wait time. For example, if 1200 ms have passed since init, l is 3000 - 1200 =
        // 1800, so the jump is posted 1800 ms later. If more than 3000 ms have passed, l is
        // negative and the jump happens at once.
        long l = WAIT_TIME - (System.currentTimeMillis() - timeMillis);
        if (l < 0) {
            MainActivity.start(LauncherActivity.this);
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.start(LauncherActivity.this);
                    finish();
                }
            }, l);
        }
    }

    /**
     * 第一次启动，显示隐私政策
     */
    private void privacy() {
        PrivacyDialog.newInstance(new PrivacyDialog.OnSubClickListener() {
            @Override
            public void onOutClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                // The flag is cleared only on agreement. Leaving through onOutClick keeps it true,
                // so the dialog shows again on the next launch.
                SharedPrefsUtil.setBooleanPreference(LauncherActivity.this, "cache_first", false);
                if (isLogin()) {
                    login();
                } else {
                    tranceActivity();
                }
            }
        }).show(getSupportFragmentManager(), PrivacyDialog.class.getSimpleName());
    }

}
