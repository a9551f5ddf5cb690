/*
 * Lists BannerBean entries for management, each row showing the image, title, whether it has a
 * link, whether it is public, an update time and a delete button. A bean whose id is "-1" is a
 * footer: getItemViewType marks it, getItemLayoutResId gives it the footer layout and
 * getViewHolder builds an empty FooterViewHolder. Row and delete clicks go, with position and
 * bean, to the listener from setOnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.util.Utils;

public class BannerManagerAdapter extends Rvdatper<BannerBean> {

    /**
     * May stay null; each click handler checks it at click time.
     */
    private OnDelItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的

    public BannerManagerAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnDelItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The literal-first comparison lets a null id count as a normal banner.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    protected int getItemLayoutResId(int itemViewType) {
        if (itemViewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.item_manager_banner;
    }

    class ViewHolder extends RvViewHolder<BannerBean> {
        @BindView(R.id.banner_img)
        SimpleDraweeView banner_img;
        @BindView(R.id.banner_title)
        TextView banner_title;
        @BindView(R.id.banner_link)
        TextView banner_link;
        @BindView(R.id.banner_link_img)
        ImageView banner_link_img;
        @BindView(R.id.banner_type)
        TextView banner_type;
        @BindView(R.id.banner_type_img)
        ImageView banner_type_img;
        @BindView(R.id.banner_time)
        TextView banner_time;
        @BindView(R.id.banner_del)
        TextView banner_del;

        public ViewHolder(View itemView) {
            super(itemView);
            // position and bean are read when the click happens, so the handler reports the row
            // last bound here; banner_del must already be bound when super returns.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            //删除按钮
            banner_del.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, BannerBean bean) {
            //图片
            banner_img.setImageURI(bean.getImage_url_show());
            //标题
            banner_title.setText(bean.getTitle());
            //链接
            banner_link.setText(TextUtils.isEmpty(bean.getRedirect_url()) ? "无链接" : "有链接");
            // The label and icon use the same empty test, so they always agree: null or "" gives
            // icon_link, any other URL gives icon_link_h.
            banner_link_img.setBackgroundResource(TextUtils.isEmpty(bean.getRedirect_url()) ? R.drawable.icon_link : R.drawable.icon_link_h);
            //权限
            banner_type.setText("1".equals(bean.getPub_flg()) ? "公开" : "不公开");
            // Only pub_flg "1" counts as public; any other value, null included, gets the
            // not-public label and icon_lock_h.
            banner_type_img.setBackgroundResource("1".equals(bean.getPub_flg()) ? R.drawable.icon_lock : R.drawable.icon_lock_h);
            //时间
            banner_time.setText(Utils.forbiddenTimeTrun(bean.getUpdated()));
        }

        @Override
        public void onChangeData(int position, BannerBean bean) {

        }
    }

    /**
     * Footer rows show only their layout and bind no data from the bean.
     */
    class FooterViewHolder extends RvViewHolder<BannerBean> {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, BannerBean bean) {

        }

        @Override
        public void onChangeData(int position, BannerBean bean) {

        }
    }
}
