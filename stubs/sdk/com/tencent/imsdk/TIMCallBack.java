// Stand-in for Tencent IM SDK (native libraries not loadable here): result callback of IM calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
