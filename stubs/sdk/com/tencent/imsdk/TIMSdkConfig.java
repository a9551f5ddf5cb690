// Stand-in for Tencent IM SDK (native libraries not loadable here): SDK settings handed to TUIKit.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
