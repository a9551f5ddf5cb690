/*
 * Administrator list of BlockBean sections with pull-to-refresh and paging. A header refresh
 * restarts paging and replaces the list, while a footer refresh continues from the cursor. Tapping
 * an item opens the manager screen, and the create button opens the create screen. Their results
 * either reload the list or patch the tapped item in place.
 */
package com.evsavo.bankdbsapp.activity.administrator.section;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.activity.administrator.section.administration.SectionManagerActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.create.SectionCreateActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.ItemsBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;

import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class AdminSectionListFragment
    extends BaseFragment<AdminSectionListView, AdministratorModel>
    implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {
  private int totalSize;
  /**
   * Paging cursor sent with each request. It is empty for the first page, then set to the server's
   * returned start or to the last item's id.
   */
  private String startId;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_admin_plate_manager;
  }

  @Override
  protected void init() {
    v.setOnSwipeRefreshListener(this);
    v.setOnItemClickListener(this);
    v.refreshDelay();
  }

  /**
   * Kept from the last tap so onActivityResult can delete or rename that same instance in the
   * adapter.
   */
  private BlockBean editBlockBean;

  @Override
  public void onItemClick(int position, Object object) {
    editBlockBean = (BlockBean) object;
    Intent intent = new Intent(getContext(), SectionManagerActivity.class);
    intent.putExtra("blockId", editBlockBean.getId());
    startActivityForResult(intent, SectionManagerActivity.ACTION_UPDATE_PLATE);
  }

  @OnClick(R.id.btn_create)
  void onClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_create:
        startActivityForResult(
            new Intent(getContext(), SectionCreateActivity.class),
            10001);
        break;

      default:
        break;
    }
  }

  @Override
  public void onHeaderRefreshing() {
    requestPlateList(true);
  }

  @Override
  public void onFooterRefreshing() {
    requestPlateList(false);
  }

  private void requestPlateList(boolean top) {
    // Old items are cleared only when the response arrives, not when the refresh starts.
    if (top) startId = "";
    m.getBlockList(
        startId,
        bindUntilEvent(FragmentEvent.DETACH),
        new HttpSubscriber<ItemsBean<BlockBean>>(getContext(), !top) {

          @Override
          public void onNext(ItemsBean<BlockBean> bean) {
            super.onNext(bean);
            if (top) {
              v.removeAllList();
            }
            if (bean != null) {
              totalSize = bean.getTotal();
              List<BlockBean> list = bean.getItems();
              startId = bean.getStart();
              if (list != null && list.size() > 0) {
                // When the server returns no cursor, the last item's id is used instead. For
                // example, items a, b, c with an empty start give startId c.
                if (TextUtils.isEmpty(startId)) {
                  startId = list.get(list.size() - 1).getId();
                }
                v.appendList(list);
              }
            }
          }

          @Override
          public void onEnd() {
            super.onEnd();
            // Footer paging stays on while the total exceeds the shown count. With a total of 25,
            // it stays on at 20 shown and stops at 25.
            v.onRefreshComplete(totalSize > v.getItemCount());
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10001 is the create request. The list reloads only if the create screen set createPlate.
    if (requestCode == 10001
        && data != null
        && data.getBooleanExtra("createPlate", false)) {
      v.refreshDelay();
    }

    if (requestCode == SectionManagerActivity.ACTION_UPDATE_PLATE
        && editBlockBean != null
        && data != null) {
      // Delete and rename are checked independently. An empty new title leaves the item unchanged.
      if (data.getBooleanExtra("deletePlate", false)) {
        v.deleteItem(editBlockBean);
      }
      if (data.getBooleanExtra("updatePlate", false)) {
        String newTitle = data.getStringExtra("newTitle");
        if (!TextUtils.isEmpty(newTitle)) {
          editBlockBean.setTitle(newTitle);
          v.updateItem(editBlockBean);
        }
      }
    }
  }
}
