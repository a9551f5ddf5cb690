// Stand-in for Tencent TUIKit (not served): long toasts in the application context.
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
