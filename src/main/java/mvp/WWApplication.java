package mvp;

import android.app.Application;

import java.io.File;

import mvp.manager.IUserInfo;
import ww.com.core.utils.ACache;

/**
 * Keeps the logged-in user, serialized under files/user, so the login survives a restart.
 */
public class WWApplication extends Application {
    private static final String KEY_USER = "user_info";
    private IUserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        userInfo = (IUserInfo) userCache().getAsObject(KEY_USER);
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    public IUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The logged-in user's token; call only while isLogin().
     */
    public String getToken() {
        return userInfo.getToken();
    }

    /**
     * Null logs out: the stored user is deleted.
     */
    public void saveUserInfo(IUserInfo info) {
        userInfo = info;
        if (info == null) {
            userCache().remove(KEY_USER);
        } else {
            userCache().put(KEY_USER, info);
        }
    }

    private ACache userCache() {
        return ACache.get(new File(getFilesDir(), "user"));
    }
}
