/*
 * Fills an administrator's screen for one section from a BlockDetailBean. It shows the title, the
 * cover image, the follower and post counts, the introduction, up to three moderator avatars, and
 * a switch that follows the is_merchant flag. Every view field is assigned by
 * SectionManagerView_ViewBinding, so setPlateInfo may only run after that binding has happened.
 * The caller supplies the switch's listener, and setPlateInfo changes the checked state from code.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.block.BlockManagerBean;
import com.evsavo.bankdbsapp.util.Utils;

import java.util.List;

import mvp.view.BaseView;

public class SectionManagerView extends BaseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_plate_img)
    SimpleDraweeView ivPlateImg;
    @BindView(R.id.tv_plate_info)
    TextView tvPlateInfo;
    @BindView(R.id.tv_plate_des)
    TextView tvPlateDesc;

    /**
     * Each moderator slot has a container, an avatar and a name view. setPlateInfo changes only
     * the container's visibility and the avatar.
     */
    @BindView(R.id.lv_moderator_1)
    View vModerator1;
    @BindView(R.id.iv_moderator_1)
    SimpleDraweeView ivModerator1;
    @BindView(R.id.tv_moderator_1)
    TextView tvModerator1;

    @BindView(R.id.lv_moderator_2)
    View vModerator2;
    @BindView(R.id.iv_moderator_2)
    SimpleDraweeView ivModerator2;
    @BindView(R.id.tv_moderator_2)
    TextView tvModerator2;

    @BindView(R.id.lv_moderator_3)
    View vModerator3;
    @BindView(R.id.iv_moderator_3)
    SimpleDraweeView ivModerator3;
    @BindView(R.id.tv_moderator_3)
    TextView tvModerator3;

    /**
     * The checked state is set from is_merchant in setPlateInfo. If a listener was set earlier,
     * Android calls it whenever setChecked changes the state.
     */
    @BindView(R.id.sc_button)
    Switch mSwitch;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
    }

    /**
     * When the switch is not bound yet, the listener is dropped rather than kept for later. Call
     * this again after binding if that happens.
     */
    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        if (mSwitch != null) {
            mSwitch.setOnCheckedChangeListener(l);
        }
    }

    public void setPlateInfo(BlockDetailBean detailBean) {
        tvTitle.setText(detailBean.getTitle());

        // A null or empty URL shows the local default drawable instead of trying to load an image.
        if (TextUtils.isEmpty(detailBean.getCover_image_url())) {
            ivPlateImg.setActualImageResource(R.drawable.img_default_large);
        } else {
            ivPlateImg.setImageURI(detailBean.getCover_image_url());
        }

        // Both counts go through Utils.numberToString before they are put into a single line of
        // text.
        tvPlateInfo.setText(String.format("粉丝 %s      发帖 %s",
                Utils.numberToString(detailBean.getFollowers_total()), Utils.numberToString(detailBean.getPosts_total())));
        // A null or empty introduction shows fixed placeholder text, so the description never
        // appears blank.
        tvPlateDesc.setText(TextUtils.isEmpty(detailBean.getIntroduction()) ? "暂无内容" : detailBean.getIntroduction());

        // All three slots are hidden first so a reused view does not keep old moderators. For
        // example, a call with three managers followed by a call with one leaves only slot one
        // visible.
        vModerator1.setVisibility(View.GONE);
        vModerator2.setVisibility(View.GONE);
        vModerator3.setVisibility(View.GONE);
        // A null or empty list leaves every slot hidden. Only the first three entries are shown,
        // and each is shown in its own slot in list order.
        List<BlockManagerBean> managerBeans = detailBean.getBlock_manager();
        if (managerBeans != null && managerBeans.size() > 0) {
            if (managerBeans.size() > 0) {
                vModerator1.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(managerBeans.get(0).getAvatar())) {
                    ivModerator1.setActualImageResource(R.drawable.test_avatar);
                } else {
                    ivModerator1.setImageURI(managerBeans.get(0).getAvatar());
                }
            }
            if (managerBeans.size() > 1) {
                vModerator2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(managerBeans.get(1).getAvatar())) {
                    ivModerator2.setActualImageResource(R.drawable.test_avatar);
                } else {
                    ivModerator2.setImageURI(managerBeans.get(1).getAvatar());
                }
            }
            if (managerBeans.size() > 2) {
                vModerator3.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(managerBeans.get(2).getAvatar())) {
                    ivModerator3.setActualImageResource(R.drawable.test_avatar);
                } else {
                    ivModerator3.setImageURI(managerBeans.get(2).getAvatar());
                }
            }
        }

        // The switch is checked only when the flag is exactly the string "1". Any other value
        // unchecks it.
        mSwitch.setChecked(detailBean.getIs_merchant().equals("1"));
    }

}
