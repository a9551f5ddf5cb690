/*
 * List view for point records on a RefreshScrollView, backed by a PointAdapter, with a bound text
 * view for the point total. It keeps the start cursor of the latest page so getLastId can give the
 * next footer request its offset.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.point;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PointAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshScrollView;
import com.evsavo.bankdbsapp.bean.user.PointBean;

import java.util.List;

public class PointListView extends RefreshScrollView {

    PointAdapter adapter;
    String start;
    /**
     * Set by the binding class; addList writes the total into it on each header refresh.
     */
    @BindView(R.id.point_total)
    TextView point_total;
    @Override
    public void onAttach(Activity activity, View parentView) {
        super.onAttach(activity, parentView);
        adapter = new PointAdapter(activity);
        setAdapter(adapter);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        adapter.setOnItemClickListener(l);
    }

    public void appendList(List<PointBean> list, String start) {
        this.start = start;
        adapter.appendList(list);
    }

    /**
     * Only this first-page path updates the total text; appendList leaves it unchanged.
     */
    public void addList(List<PointBean> list, String start,String point_total) {
        this.point_total.setText(point_total);
        this.start = start;
        adapter.addList(list);
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // Uses the stored cursor when non-empty, otherwise the last item's id, which needs at
        // least one item in the adapter.
        return TextUtils.isEmpty(start) ? adapter.getList().get(adapter.getItemCount() - 1).getId() : start;
    }
}
