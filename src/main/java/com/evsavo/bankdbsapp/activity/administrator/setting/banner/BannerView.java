/*
 * Puts a BannerManagerAdapter into the refreshable list provided by RefreshView. It passes item
 * listeners, new items and deletions through to the adapter and names the layout shown for an
 * empty list.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner;

import android.app.Activity;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.BannerManagerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.index.BannerBean;

import java.util.List;

public class BannerView extends RefreshView {

    BannerManagerAdapter adapter;

    @Override
    public void onAttach(Activity activity, View view) {
        // The adapter exists only after onAttach, so setOnItemClickListener, addList and delItem
        // must not be called before it.
        super.onAttach(activity, view);
        adapter = new BannerManagerAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnDelItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    public void addList(List<BannerBean> bean) {
        adapter.addList(bean);
    }

    public void delItem(BannerBean bean) {
        // Removes by the bean object given. BannerActivity passes the same instance it received in
        // onItemDelClick.
        adapter.removeItem(bean);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
