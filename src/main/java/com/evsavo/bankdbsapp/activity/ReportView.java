/*
 * Holds the report screen's widgets: a vertical list of report types from the application config,
 * and a three-column image grid whose last tile is an add tile with id "-1". The activity calls
 * this view to set the title, register listeners, toggle types, add and remove images, and read
 * back the checked type values and the real images. Through addImg and removeImg the grid holds at
 * most three tiles. The add tile is dropped when a third image arrives and comes back when one of
 * three images is removed.
 */
package com.evsavo.bankdbsapp.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.ReportImageAdapter;
import com.evsavo.bankdbsapp.adapter.ReportTypeAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.report.ReportTypeBean;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;

public class ReportView extends BaseView {
    @BindView(R.id.report_type_list)
    RecyclerView report_type_list;
    @BindView(R.id.report_img_list)
    RecyclerView report_img_list;
    @BindView(R.id.report_title)
    TextView report_title;
    ReportTypeAdapter adapter;
    ReportImageAdapter imageAdapter;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        report_type_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ReportTypeAdapter(activity);
        report_type_list.setAdapter(adapter);
        // The type rows are the report types from the config held by the application.
        adapter.addList(BaseApplication.getInstance().getConfigBean().getReport_type());

        report_img_list.setLayoutManager(new GridLayoutManager(activity, 3));
        report_img_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions 0 and 1 get a right gap of 35, scaled to the screen, and position 2
                // gets none, so the gaps fall only between columns. Later positions get no offsets
                // from this method.
                int w = ScreenUtil.getScalePxValue(35);
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0 || pos == 1) {
                    outRect.left = 0;
                    outRect.right = w;
                } else if (pos == 2) {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
        imageAdapter = new ReportImageAdapter(activity);
        report_img_list.setAdapter(imageAdapter);
        List<ImageBean> images = new ArrayList<>();
        // The grid starts with only the add tile. getImages and removeImg use its "-1" id to tell
        // it apart from real images.
        images.add(new ImageBean("-1"));
        imageAdapter.addList(images);
    }

    public void setTitle(boolean isPost, String name) {
        // isPost picks the prefix, and the name follows after a colon.
        report_title.setText((isPost ? "举报帖子" : "举报用户") + ":" + name);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        adapter.setOnItemClickListener(l);
    }

    public void setOnDelItemClickListener(OnDelItemClickListener l) {
        imageAdapter.setOnItemClickListener(l);
    }

    public void update(ReportTypeBean bean) {
        adapter.update(bean);
    }

    public void addImg(ImageBean imageBean) {
        // At three tiles, the last tile is removed and the new image is appended; for example
        // [img, img, add] becomes [img, img, new]. Below three, the image goes in before the last
        // tile, so [add] becomes [new, add].
        if (imageAdapter.getItemCount() == 3) {
            imageAdapter.removeItem(imageAdapter.getItem(imageAdapter.getItemCount() - 1));
            imageAdapter.addItem(imageBean);
        } else {
            imageAdapter.addPositionItem(imageAdapter.getItemCount() - 1, imageBean);
        }
    }

    public void removeImg(ImageBean imageBean) {
        if (imageAdapter.getItemCount() == 3) {
            // Three real images mean the add tile was dropped earlier, so removing one puts it
            // back at the end. When the add tile is present, the image is simply removed.
            if (!"-1".equals(imageAdapter.getItem(2).getId())) {
                imageAdapter.removeItem(imageBean);
                List<ImageBean> images = new ArrayList<>();
                images.add(new ImageBean("-1"));
                imageAdapter.appendList(images);
            } else {
                imageAdapter.removeItem(imageBean);
            }
        } else imageAdapter.removeItem(imageBean);
    }

    public List<ImageBean> getImages() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageBean bean : imageAdapter.getList()) {
            // Skips the add tile.
            if (!"-1".equals(bean.getId())) list.add(bean);
        }
        return list;
    }

    public String getTypes() {
        String paths = "";
        for (ReportTypeBean bean : adapter.getList()) {
            // Gives the values of checked types, comma-joined in list order; for example, checked
            // a and c give "a,c", and none checked gives "".
            if (bean.isChecked()) paths += "," + bean.getValue();
        }
        if (!TextUtils.isEmpty(paths)) paths = paths.substring(1);
        return paths;
    }
}
