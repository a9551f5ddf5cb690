/*
 * Builds and shows the app's dialogs: progress dialogs, permission prompts, and androidx
 * AlertDialogs with one or two buttons in cancelable or forced forms. The androidx variants pass
 * their builder to show(), which displays the dialog and then restyles title, buttons and message
 * with scaled pixel sizes and fixed colours. The two permission dialogs use the platform
 * AlertDialog and skip that styling. forbiddenDialog is the one instance method; it records a
 * forbidden entry in the database when the user confirms.
 */
package com.evsavo.bankdbsapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;
import com.evsavo.bankdbsapp.weight.CustomProgressDialog;

import ww.com.core.ScreenUtil;

public class DialogUtil {

    /**
     * Each call creates a separate CustomProgressDialog, so callers keep the instance they need to
     * dismiss later.
     */
    public static final CustomProgressDialog obtainProgressDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public static void showPermissionRemindDiaog(Activity activity, String permissionName,
                                                 String[] permissions, int requestCode) {
        // Uses the platform AlertDialog, so show()'s styling is not applied. Both buttons close
        // the dialog with no further action.
        new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("我们需要" + permissionName
                + "才能正常使用该功能").setNegativeButton("取消", null).setPositiveButton("验证权限",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public static void showPermissionDeniedDialog(final Activity context, String permissionName) {
        // Not cancelable, so back and outside taps do nothing. Either button finishes the
        // activity, which makes leaving the screen the only way out. The message points the user
        // to the app's permission settings, naming it through R.string.app_name.
        new AlertDialog.Builder(context).setTitle("获取" + permissionName + "权限被禁用").setMessage(
                "请在 设置-应用管理-" + context.getString(R.string.app_name) + "-权限管理 (将" + permissionName
                        + "权限打开)").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.finish();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * desc:显示指示性对话框(只有肯定按钮)
     *
     * @param context       上下文
     * @param title         标题
     * @param message       内容
     * @param positiveText  肯定按钮文字
     * @param p             肯定按钮点击事件
     * @param cancelable    是否外部可点击返回
     */
    public static void showIndicativeDialog(Context context, CharSequence title,
                                            CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener p, boolean cancelable) {
        // cancelable decides whether back or an outside tap can dismiss the dialog without
        // pressing the button.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveText,
                p).setCancelable(cancelable);
        show(builder);
    }

    /**
     * desc:显示强制掉对话框(不可点击返回)
     *
     * @param context       上下文
     * @param title         标题
     * @param message       内容
     * @param positiveText  肯定按钮文字
     * @param p             肯定按钮点击事件
     * @param negativeText  否定按钮文字
     */
    public static void showForceDialog(Context context, CharSequence title,
                                       CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener p, CharSequence negativeText) {
        // Passes a null negative listener, so the negative button just closes the dialog.
        showForceDialog(context, title, message, positiveText, p, negativeText, null);
    }

    /**
     * desc:显示强制选择对话框
     *
     * @param context             上下文
     * @param title               标题
     * @param message             内容
     * @param positiveText        肯定按钮文字
     * @param positiveListener    肯定按钮点击事件
     * @param negativeText        否定按钮文字
     * @param negativeOnclickListener    否定按钮点击事件
     */
    public static void showForceDialog(Context context,
                                       CharSequence title,
                                       CharSequence message,
                                       CharSequence positiveText,
                                       DialogInterface.OnClickListener positiveListener,
                                       CharSequence negativeText,
                                       DialogInterface.OnClickListener negativeOnclickListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // setCancelable(false) means the dialog closes only through one of its buttons.
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveText, positiveListener)
                .setCancelable(false).setNegativeButton(negativeText, negativeOnclickListener);
        show(builder);
    }

    /**
     * desc:显示选择对话框
     *
     * @param context       上下文
     * @param title         标题
     * @param message       内容
     * @param positiveText  肯定按钮文字
     * @param p             肯定按钮点击事件
     * @param negativeText  否定按钮文字
     */
    public static void showSelectDialog(Context context, CharSequence title,
                                        CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener p, CharSequence negativeText) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // Cancelable, and the negative button has no listener, so both it and back only dismiss.
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveText,
                p).setCancelable(true).setNegativeButton(negativeText, null);
        show(builder);
    }

    /**
     * desc:显示选择对话框
     *
     * @param context             上下文
     * @param title               标题
     * @param message             内容
     * @param positiveText        肯定按钮文字
     * @param positiveListener    肯定按钮点击事件
     * @param negativeText        否定按钮文字
     * @param negativeListener    否定按钮点击事件
     */
    public static void showSelectDialog(Context context,
                                        CharSequence title,
                                        CharSequence message,
                                        CharSequence positiveText,
                                        DialogInterface.OnClickListener positiveListener,
                                        CharSequence negativeText,
                                        DialogInterface.OnClickListener negativeListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // Same as the six-argument form but with a caller-supplied negative listener; still
        // cancelable.
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveText,
                positiveListener).setCancelable(true).setNegativeButton(negativeText, negativeListener);
        show(builder);
    }

    /**
     * desc:显示dialog
     */
    private static androidx.appcompat.app.AlertDialog show(androidx.appcompat.app.AlertDialog.Builder builder) {
        // The dialog must be shown first, because getButton() and findViewById() return null until
        // the AlertDialog has built its content.
        androidx.appcompat.app.AlertDialog mDialog = builder.show();
        Button button = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // ScreenUtil supplies sizes already in pixels. They are applied with COMPLEX_UNIT_PX so
        // they are not rescaled again as sp.
        int buttonTextSize = ScreenUtil.getScalePxValue(42);
        int messageTextSize = ScreenUtil.getScalePxValue(46);
        // If the title view is not found, the null access throws and is swallowed so the rest of
        // the styling still runs.
        try {
            TextView alertTitle = mDialog.findViewById(R.id.alertTitle);
            alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScalePxValue(60));
        } catch (Exception e) {
        }
        // A button the builder did not set comes back null, for example the negative button in
        // showIndicativeDialog, hence the checks. No builder here sets a neutral button.
        if (button != null) {
            button.setTextColor(0xFF0B85B6);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        Button button2 = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button2 != null) {
            button2.setTextColor(Color.parseColor("#ff4283"));
            button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        Button button3 = mDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (button3 != null) {
            button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        TextView messageView = mDialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(Color.parseColor("#747474"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        }
        return mDialog;
    }

    /**
     * Non-static, so it needs a DialogUtil instance. Confirming the forbidden action stores the
     * post's id, the current user's id and false through DBHelper; the report action does nothing.
     * getUserInfo() must return a UserBean or the cast throws.
     */
    public void forbiddenDialog(FragmentManager fragmentManager, final DBHelper db, PostBean bean) {
        ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {

                db.insertForbbidenList(bean.getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);

            }

            @Override
            public void onReportClick() {

            }
        }).show(fragmentManager, ForbiddenDialog.class.getSimpleName());
    }


}
