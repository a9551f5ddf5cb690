// Stand-in for Umeng share SDK (not served): sharing has no platform app here and reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * No platform is contacted and onResult always follows onStart, whereas Umeng may call onError
     * or onCancel.
     */
    public void share() {
        callback.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(platform));
    }
}
