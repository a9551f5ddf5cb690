/*
 * Bottom sheet that shares a post as a web link through the UMeng share SDK. newInstance stores
 * the PostBean, and onAttach builds one UMWeb from its share URL, title, image and text. Each
 * platform button sends that same UMWeb to WeChat, WeChat moments or QQ, so onAttach must run
 * before any button. Every button re-checks the share URL and only shows a toast when it is empty.
 * The shared listener closes the dialog only on a successful result.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class ShareDialog extends BaseDialogFragment {

    PostBean bean;

    OnSubClickListener onSubClickListener;

    /**
     * Built once per onAttach and reused by all three share buttons.
     */
    UMWeb web;

    /**
     * Success dismisses the dialog. Error and cancel only show a toast and leave the dialog open,
     * so the user can pick another platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast appends the throwable's message to the failure text.
            ToastUtil.showToast("分享失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        // The UMWeb is created even when the share URL is empty; the buttons, not this method,
        // block sharing in that case.
        web = new UMWeb(bean.getShare_url());
        web.setTitle(bean.getTitle());
        // A thumbnail is attached only when an image URL is present; otherwise the share goes out
        // without one.
        if (!TextUtils.isEmpty(bean.getShare_image())) {
            web.setThumb(new UMImage(getContext(), bean.getShare_image()));
        }
        // Empty content is replaced by a two-space string, so the description is never set to an
        // empty value.
        web.setDescription(TextUtils.isEmpty(bean.getShare_content()) ? "  " : bean.getShare_content());
    }

    @OnClick(R.id.share_wx)
    public void wx() {
        // Same empty-URL guard as wxShare and qq: with no link it shows a toast and returns before
        // any ShareAction is built.
        if (TextUtils.isEmpty(bean.getShare_url())) {
            ToastUtil.showToast("暂无链接分享");
            return;
        }

        // ShareAction is created from the hosting activity, and its outcome arrives in
        // umShareListener.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(umShareListener).share();
    }

    @OnClick(R.id.share_wx_circle)
    public void wxShare() {
        if (TextUtils.isEmpty(bean.getShare_url())) {
            ToastUtil.showToast("暂无链接分享");
            return;
        }

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(umShareListener).share();
    }

    @OnClick(R.id.share_qq)
    public void qq() {
        if (TextUtils.isEmpty(bean.getShare_url())) {
            ToastUtil.showToast("暂无链接分享");
            return;
        }

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(umShareListener).share();
    }

    @OnClick(R.id.btn_close)
    public void close() {
        dismiss();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    /**
     * Only the bean is set; the bundle stays empty.
     */
    public static ShareDialog newInstance(PostBean bean) {
        Bundle args = new Bundle();
        ShareDialog dialog = new ShareDialog();
        dialog.bean = bean;
        dialog.setArguments(args);
        return dialog;
    }


    public interface OnSubClickListener {
        void onForbiddenClick();

        void onReportClick();
    }
}
