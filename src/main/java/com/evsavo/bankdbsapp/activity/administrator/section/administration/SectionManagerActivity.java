/*
 * Shows one plate's details to an administrator and offers editing, moderator assignment,
 * deletion, opening up to three moderators' profiles, and a mute switch. The plate id comes from
 * the "blockId" extra, and the detail is fetched again on every onResume, so returning from the
 * moderator or edit screens shows fresh data. blockDetail holds the last fetched detail, and the
 * edit, moderator and delete buttons do nothing until it is set. The switch listener is detached
 * for each fetch and reattached once the view is filled, so no switch change during that time
 * reaches updatePlateInfo.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.activity.administrator.section.create.SectionCreateActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.block.BlockManagerBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class SectionManagerActivity extends BaseActivity<SectionManagerView, AdministratorModel> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Result code, not a request code, passed to setResult after a deletion or a confirmed edit.
     */
    public static int ACTION_UPDATE_PLATE = 10002;

    private String plateId;
    /**
     * Null until the first fetch succeeds; each later successful fetch replaces it.
     */
    private BlockDetailBean blockDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_plate_detail;
    }

    @Override
    protected void init() {
        // The key read here is "blockId", while PlateSetModeratorActivity reads "plateId".
        plateId = getIntent().getStringExtra("blockId");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in init refreshes the data after every return to this screen,
        // including after the moderator screen closes.
        requestPlateDetail();
    }

    @OnClick({R.id.btn_back, R.id.btn_edit, R.id.btn_set_moderator, R.id.btn_delete_plate
    , R.id.lv_moderator_1, R.id.lv_moderator_2, R.id.lv_moderator_3})
    void onClicked(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // Each of these guards makes the action do nothing before the detail has loaded.
                if (blockDetail == null){
                    return;
                }
                final Intent intent = new Intent(this, SectionCreateActivity.class);
                final Bundle bundle = new Bundle();
                // The whole BlockDetailBean travels as a Serializable under "data", and request
                // code 10006 is what onActivityResult matches.
                bundle.putSerializable("data", blockDetail);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10006);
                break;
            case R.id.btn_set_moderator:
                if (blockDetail == null){
                    return;
                }
                // The moderator screen is started for a result, but onActivityResult here handles
                // only 10006; moderator changes show up through the refetch in onResume.
                PlateSetModeratorActivity.start(this, plateId);
                break;
            case R.id.btn_delete_plate:
                if (blockDetail == null){
                    return;
                }
                // The plate is deleted only after the user confirms in the dialog.
                ConfirmMessageDialog.newInstance("确定要删除该版块吗？", () -> {
                    requestDeletePlate();
                }).show(getSupportFragmentManager(), "_deletePlate");
                break;
            case R.id.lv_moderator_1:
                // Each moderator slot maps to one list index (slot 1 to 0, slot 2 to 1, slot 3 to
                // 2) and does nothing when the list is shorter; with two moderators, slot 3 is
                // ignored.
                if (blockDetail == null || blockDetail.getBlock_manager() == null){
                    return;
                }
                if (blockDetail.getBlock_manager().size() > 0){
                    // List elements are cast to BlockManagerBean, so the list must hold that type.
                    PersonDetailActivity.start(this, ((BlockManagerBean) blockDetail.getBlock_manager().get(0)).getId());
                }
                break;
            case R.id.lv_moderator_2:
                if (blockDetail == null || blockDetail.getBlock_manager() == null){
                    return;
                }
                if (blockDetail.getBlock_manager().size() > 1){
                    PersonDetailActivity.start(this, ((BlockManagerBean) blockDetail.getBlock_manager().get(1)).getId());
                }
                break;
            case R.id.lv_moderator_3:
                if (blockDetail == null || blockDetail.getBlock_manager() == null){
                    return;
                }
                if (blockDetail.getBlock_manager().size() > 2){
                    PersonDetailActivity.start(this, ((BlockManagerBean) blockDetail.getBlock_manager().get(2)).getId());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each flip sends an update at once with the new state. blockDetail is non-null here,
        // because the listener is attached only after a successful fetch.
        updatePlateInfo(isChecked);
    }

    /**
     * 获取版块详情
     */
    private void requestPlateDetail(){
        // With the listener detached, any switch change while the fetch runs, including one made
        // by setPlateInfo, does not call updatePlateInfo.
        v.setSwitchCheckedChangeListener(null);
        m.getBlockDetail(plateId, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<BlockDetailBean>(this, true){
            @Override
            public void onNext(BlockDetailBean blockDetailBean) {
                super.onNext(blockDetailBean);

                blockDetail = blockDetailBean;

                v.setPlateInfo(blockDetailBean);
                // The listener is reattached only on success; on failure the activity finishes
                // instead.
                v.setSwitchCheckedChangeListener(SectionManagerActivity.this);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed fetch shows a toast and closes the screen, since every action here
                // depends on the detail.
                ToastUtil.showToast("获取数据失败，请稍后再试");
                finish();
            }
        });
    }

    /**
     * 删除版块
     */
    private void requestDeletePlate(){
        m.deleteBlock(plateId, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true){
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                // A false result leaves the screen open with no message.
                if (result){
                    ToastUtil.showToast("删除版块成功");
                    final Intent intent = new Intent();
                    // The caller learns of the deletion through the "deletePlate" extra together
                    // with result code ACTION_UPDATE_PLATE.
                    intent.putExtra("deletePlate", true);
                    setResult(ACTION_UPDATE_PLATE, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 更新版块信息[禁言]
     * @param switch_block_mute 禁言开关(1=打开，0=关闭)
     */
    private void updatePlateInfo(boolean switch_block_mute){
        /**更新版块基本信息*/
        m.updateBlock(plateId
                , blockDetail.getTitle()
                , blockDetail.getCover_image()
                , false
                , blockDetail.getIntroduction()
                , switch_block_mute?"1":"0"
                , true
                , bindUntilEvent(ActivityEvent.DESTROY)
                , new HttpSubscriber<Boolean>(this, true){
            // Sends the current title, cover image and introduction unchanged, with the mute value
            // as "1" or "0"; nothing beyond the base handling happens on success.
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's result is handled. When it reports "updatePlate", the detail is
        // fetched again and the same data is passed on as this activity's result, so its caller
        // also learns of the update.
        if (requestCode == 10006){
            if (data != null && data.getBooleanExtra("updatePlate", false)){
                requestPlateDetail();
                setResult(ACTION_UPDATE_PLATE, data);
            }
        }
    }
}
