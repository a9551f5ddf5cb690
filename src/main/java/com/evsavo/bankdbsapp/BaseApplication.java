/*
 * Application singleton that, on creation, sets up logging, the Fresco image pipeline, Umeng
 * analytics and share platforms, a disk cache and the Tencent IM UI kit. It then serves as a
 * global holder for state. The static instance is assigned in the constructor, so getInstance
 * returns null only before the framework builds the application. The system config bean is kept in
 * the disk cache under one key and reread on every getConfigBean call, so appCache must be set by
 * onCreate before either config method runs. The admin name, the admin token and the WH flag live
 * only in memory.
 */
package com.evsavo.bankdbsapp;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.evsavo.bankdbsapp.bean.SysBean;

import java.io.File;

import mvp.WWApplication;

import ww.com.core.Debug;
import ww.com.core.utils.ACache;

/**
 * 继承Application以实现应用全局通用属性的传递
 */

public class BaseApplication extends WWApplication {
    /**
     * Assigned by the constructor rather than by onCreate, so it is available as soon as the
     * framework creates the application.
     */
    private static BaseApplication instance;
    private static final String TAG = "cib";
    // Tencent IM SDK app id (placeholder)
    private static final int IM_SDK_APP_ID = 0;
    /**
     * Mirrors the last value read or written through the config accessors; getConfigBean
     * overwrites it from the cache each time.
     */
    private SysBean mConfigBean;
    private boolean isWH=false;
    private String adminUserName;
    private String adminLoginToken;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    public boolean isWH() {
        return isWH;
    }

    public void setWH(boolean WH) {
        isWH = WH;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Debug.setTag(TAG);
        Debug.setDebug(false);
        // Downsampling plus RGB_565 (two bytes per pixel instead of four for ARGB_8888) cuts
        // decoded bitmap memory; this config has to be built before Fresco.initialize receives it
        // below.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Reset on every process start, so the flag never survives a restart.
        isWH=false;


        Fresco.initialize(getApplicationContext(),config);

        File parentFile = getCacheDir();
        // The parent of the cache directory is the app's data directory, so app_cache sits beside
        // cache rather than inside it.
        appCache=ACache.get(new File(parentFile.getParent(),"app_cache"));


        //增加TUI配置
        TUIKitConfigs configs = TUIKit.getConfigs();
        // The same app id goes to both the SDK config and TUIKit.init; the configs are filled in
        // before init reads them.
        configs.setSdkConfig(new TIMSdkConfig(IM_SDK_APP_ID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, IM_SDK_APP_ID, configs);
    }

    public SysBean getConfigBean() {
        // Reads the cache on every call, so the result reflects the last stored bean even after a
        // restart; the cast throws ClassCastException if anything other than a SysBean is stored
        // under this key.
        mConfigBean= (SysBean) appCache.getAsObject("cache_sys_bean");
        return mConfigBean;
    }

    public void setConfigBean(SysBean configBean) {
        // A null bean removes the cached entry instead of storing null, so later reads return no
        // bean.
        if(configBean==null){
            appCache.remove("cache_sys_bean");
        }else{
            appCache.put("cache_sys_bean",configBean);
        }
        mConfigBean = configBean;
    }

    /**
     * Assigned in onCreate and null before that, so the config accessors and getAppCache must not
     * be used earlier.
     */
    private ACache appCache;

    public ACache getAppCache() {
        return appCache;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void setAdminLoginToken(String token){
        adminLoginToken = token;
    }
    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }
    public String getAdminLoginToken() {
        return adminLoginToken;
    }
}
