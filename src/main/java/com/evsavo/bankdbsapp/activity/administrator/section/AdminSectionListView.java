/*
 * Two-column grid for the section list, where items of adapter view type 0 span the full width.
 * After each load it decides whether footer paging stays enabled. Once the last page is reached,
 * it appends a single end-marker item. Clearing the list resets the marker flag, so the next
 * complete load can add the marker again.
 */
package com.evsavo.bankdbsapp.activity.administrator.section;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostGridAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.weight.PostGridItemDecoration;

import java.util.Arrays;
import java.util.List;

public class AdminSectionListView extends RefreshView {

  PostGridAdapter adapter;
  private boolean endMarkerAppended;

  @Override
  public void onAttach(Activity activity, View rootView) {
    super.onAttach(activity, rootView);
    // Footer paging stays off until a load reports that more pages exist.
    csrLayout.setFooterRefreshAble(false);
    adapter = new PostGridAdapter(activity);
    setAdapter(adapter);
  }

  @Override
  protected int obtainEmptyView() {
    return R.layout.view_empty_sectionlist;
  }

  @Override
  protected RecyclerView.LayoutManager obtainLayoutManager() {
    GridLayoutManager manager = new GridLayoutManager(preActivity, 2);
    manager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            // A span of 2 in a two-column grid makes type-0 items fill a whole row. Every other
            // type takes one column.
            return crv.getAdapter().getItemViewType(position) == 0
                ? 2
                : 1;
          }
        });
    crv.addItemDecoration(new PostGridItemDecoration());
    return manager;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    adapter.setOnItemClickListener(listener);
  }

  public int getItemCount() {
    return adapter.getItemCount();
  }

  public void onRefreshComplete(boolean more) {
    // An empty list never allows footer paging, whatever more says.
    if(getItemCount() == 0){
      csrLayout.setFooterRefreshAble(false);
    } else {
      csrLayout.setFooterRefreshAble(more);
    }
    // The flag stops the marker, a BlockBean with id "-1", from being appended again on later
    // loads.
    if (!more && getItemCount() > 0 && !endMarkerAppended) {
      endMarkerAppended = true;
      BlockBean blockBean = new BlockBean();
      blockBean.setId("-1");
      appendList(Arrays.asList(blockBean));
    }
    refreshFinished();
  }

  public void appendList(List<BlockBean> list) {
    adapter.appendList(list);
  }

  public void removeAllList(){
    adapter.cleanAllItems();
    endMarkerAppended = false;
  }

  public void deleteItem(BlockBean blockBean){
    if (blockBean != null) {
      adapter.removeItem(blockBean);
    }
  }

  public void updateItem(BlockBean blockBean) {
    if (blockBean != null) {
      adapter.update(blockBean);
    }
  }
}
