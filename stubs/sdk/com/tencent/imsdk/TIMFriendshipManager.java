// Stand-in for Tencent IM SDK (native libraries not loadable here): the logged-in user's profile,
// kept in memory per IM account.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String self = TUIKit.getLoginUser();
        // Nothing is sent to the IM server here, unlike the SDK; changes last only while the
        // process runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (self == null) {
                callBack.onError(-1, "未登录");
                return;
            }
            Map<String, Object> own = profiles.get(self);
            if (own == null) {
                own = new HashMap<>();
                profiles.put(self, own);
            }
            own.putAll(profile);
            callBack.onSuccess();
        });
    }
}
