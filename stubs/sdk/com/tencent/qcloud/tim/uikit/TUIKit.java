// Stand-in for Tencent TUIKit (not served): start-up and login. Login succeeds when the account
// and the signature are not empty; the logged-in account is kept for the chat and profile stand-ins.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static Context appContext;
    private static String loginUser;

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                callBack.onError("TUIKit", -1, "账号或签名为空");
                return;
            }
            loginUser = userId;
            callBack.onSuccess(null);
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
