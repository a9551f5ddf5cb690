/*
 * Shows a long toast through the application context and cancels the previous toast first, so only
 * the newest message stays visible.
 */
package com.evsavo.bankdbsapp.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.evsavo.bankdbsapp.BaseApplication;

public class ToastUtil {

    private static Toast sToast;

    /**
     * A null or empty text is ignored, and any toast already showing stays up.
     */
    public final static void showToast(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), text, Toast.LENGTH_LONG);
        sToast.show();
    }

}
