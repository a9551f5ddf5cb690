/*
 * Shows one block's title, cover and introduction from the BlockDetailBean passed in the launching
 * intent. It lets the user pick and crop a new cover and edit the introduction, then submits the
 * change through the model. init must run first, because it reads the bean and creates the
 * ImagePick instance. A picked image flows from the album through onActivityResult into ImagePick
 * and then to onSinglePath, which stores the path for requestUpdateBlock.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;

import ww.com.core.pick.ImagePick;

public class SectionInfoEditActivity extends BaseActivity<SectionInfoEditView, AdministratorModel> implements ImagePick.OnImageListener {
    private BlockDetailBean detailBean;
    private ImagePick imagePick;
    /**
     * Path of a newly picked cover, or null until one is picked; requestUpdateBlock treats null or
     * empty as keeping the existing cover.
     */
    private String localImage;

    /**
     * The bean is put into a Bundle under "data", and that Bundle is put into the intent under
     * "data"; init reads it back through the same two keys.
     */
    public static void start(Context context, BlockDetailBean bean) {
        Intent intent = new Intent(context, SectionInfoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // If the activity is started without that bundle extra, getBundleExtra returns null and
        // this line throws.
        detailBean = (BlockDetailBean) getIntent().getBundleExtra("data").getSerializable("data");
        v.setPlateInfo(detailBean.getTitle(), detailBean.getCover_image_url(), detailBean.getIntroduction());
        imagePick = ImagePick.init(this, this);
        // Aspect and output are both 478 by 271, so the crop is returned at exactly the size it
        // was framed at.
        imagePick.setAspectX(478);//裁切图片的X轴比例
        imagePick.setAspectY(271);//裁切图片的Y轴比例
        imagePick.setOutputX(478);//裁切图片的X轴大小
        imagePick.setOutputY(271);//裁切图片的Y轴大小
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.iv_plate_img})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                requestUpdateBlock();
                break;
            case R.id.iv_plate_img:
                // The chosen image comes back through onActivityResult below, which ends in
                // onSinglePath.
                imagePick.startAlbumSingle(true);
                break;
        }
    }

    private void requestUpdateBlock() {
        // Example: with no image picked, needCut is false, so the bean's stored cover_image is
        // sent unchanged and only the description can differ.
        boolean needCut = !TextUtils.isEmpty(localImage);
        // The title and is_merchant are passed straight from the bean, so this screen never
        // changes them; the request is unsubscribed when the activity is destroyed.
        m.updateBlock(detailBean.getId(), detailBean.getTitle(), needCut ? localImage : detailBean.getCover_image(),
                needCut, v.getEditedPlateDesc(), detailBean.getIs_merchant(), false, bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<Boolean>(this, true) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Runs only on success; the toast and finish follow the base subscriber's
                        // handling.
                        super.onNext(aBoolean);
                        ToastUtil.showToast("编辑版块成功");
                        SectionInfoEditActivity.this.finish();
                    }
                });
    }

    @Override
    public void onSinglePath(String imagePath) {
        v.changePlateImg(imagePath);
        // A later pick overwrites this path, so only the last chosen image is submitted.
        localImage = imagePath;
    }

    /**
     * Left empty because this screen starts only single-image picks.
     */
    @Override
    public void onMultiPaths(ArrayList<String> lists) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from the picker or cropper is printed and swallowed, so a failed pick
        // leaves the old cover and localImage unchanged.
        try {
            imagePick.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_info_edit;
    }
}
