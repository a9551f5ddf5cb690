// Stand-in for Umeng share SDK (not served): platform authorization answers with a local identity,
// stable per platform and device (derived from the platform name and an id kept in SharedPreferences).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = context.getSharedPreferences("umeng_local_identity", Context.MODE_PRIVATE);
        String device = prefs.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            prefs.edit().putString("device", device).apply();
        }
        String uid = hash(platform + ":" + device);
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("access_token", hash("access:" + uid));
        data.put("refreshToken", hash("refresh:" + uid));
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + uid.substring(0, 6));
        data.put("profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    // Authorization finishes without another screen, so no result is waited for.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String hash(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes()).toString().replace("-", "");
    }
}
