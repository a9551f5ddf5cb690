/*
 * Lists PointBean records in a recycler list, treating an item whose id is "-1" as a footer row
 * and all others as point rows. The view type from getItemViewType decides both the layout and the
 * holder class. Point rows show the type text, a formatted creation time and the point value, and
 * they pass row clicks to an optional OnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.PointBean;
import com.evsavo.bankdbsapp.util.Utils;

public class PointAdapter extends Rvdatper<PointBean> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    public PointAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        // The 0 must match the footer value from getItemViewType and the footer layout chosen in
        // getItemLayoutResId.
        if (viewType == 0) {
            return new FooterViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the exact string "-1" yields footer type 0; a null id gives a point row.
        if ("-1".equals(getItem(position).getId())) {
            return 0;
        } else {
            return 1;
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_point;
        }
    }

    class ViewHolder extends RvViewHolder<PointBean> {

        @BindView(R.id.point_type)
        TextView point_type;
        @BindView(R.id.point_time)
        TextView point_time;
        @BindView(R.id.point_num)
        TextView point_num;

        public ViewHolder(View itemView) {
            super(itemView);

            // position and bean are base-class fields read at click time; a null listener makes
            // the click do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, bean);
                    }
                }
            });


        }

        @Override
        public void onBindData(final int pos, PointBean itemData) {
            point_type.setText(itemData.getType_text());
            // The raw created value goes through Utils.forbiddenTimeTrun before display, while the
            // point value is shown as given.
            point_time.setText(Utils.forbiddenTimeTrun(itemData.getCreated()));
            point_num.setText(itemData.getPoint());
        }

        @Override
        public void onChangeData(int pos, PointBean itemData) {

        }
    }

    /**
     * Footer rows bind nothing and ignore their item.
     */
    class FooterViewHolder extends RvViewHolder<PointBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final int pos, PointBean itemData) {

        }

        @Override
        public void onChangeData(int pos, PointBean itemData) {

        }
    }

}
