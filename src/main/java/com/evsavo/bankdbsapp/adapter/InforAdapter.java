/*
 * Shows news records as rows with a title, source section, submit time and up to three cover
 * images, plus a footer row for a record whose id is "-1". A caller-set index decides whether the
 * time text and the bottom bar appear. It is read during each bind, so rows already bound keep
 * their old layout until they are bound again. Row taps go to an optional OnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.util.Utils;

public class InforAdapter extends Rvdatper<NewsBean> {
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;
    /**
     * This display mode is read by onBindData. 0 shows the bottom bar without the time, 1 hides
     * both, and 2 shows both. Any other value leaves the visibility set by the view's previous
     * bind.
     */
    private int index = 0;

    private OnItemClickListener onItemClickListener;

    public InforAdapter(Context context) {
        super(context);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(itemView);
        } else {
            return new ViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only an id of exactly "-1" selects the footer; a null id gives TYPE_ITEM because the
        // constant string is the receiver.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getItemLayoutResId(int itemType) {
        if (itemType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_infor;
        }
    }

    class ViewHolder extends RvViewHolder<NewsBean> {
        @BindView(R.id.infor_img1)
        SimpleDraweeView infor_img1;
        @BindView(R.id.infor_img2)
        SimpleDraweeView infor_img2;
        @BindView(R.id.infor_img3)
        SimpleDraweeView infor_img3;
        @BindView(R.id.infor_title)
        TextView infor_title;
        @BindView(R.id.infor_from)
        TextView infor_from;
        @BindView(R.id.infor_imgs)
        LinearLayout infor_imgs;
        @BindView(R.id.infor_time)
        TextView infor_time;
        @BindView(R.id.infor_bottom)
        RelativeLayout infor_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Position and bean are read inside onClick, at tap time, so the listener gets the
            // values present then; without a listener the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != InforAdapter.this.onItemClickListener) {
                        InforAdapter.this.onItemClickListener.onItemClick(position, bean);
                    }
                }
            });
        }

        @Override
        public void onBindData(int position, NewsBean bean) {
            switch (index) {
                case 0:
                    infor_time.setVisibility(View.GONE);
                    infor_bottom.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    infor_time.setVisibility(View.VISIBLE);
                    infor_bottom.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    infor_time.setVisibility(View.GONE);
                    infor_bottom.setVisibility(View.GONE);
                    break;
            }
            // A null or empty cover list hides the whole image strip; otherwise the list size
            // decides how many image slots are filled.
            if (bean.getCover_image_show() == null || bean.getCover_image_show().size() == 0) {
                infor_imgs.setVisibility(View.GONE);
            } else {
                infor_imgs.setVisibility(View.VISIBLE);
                // One image fills only slot 1 and makes slots 2 and 3 INVISIBLE, so they still
                // take up space. Two images fill slots 1 and 2. Three or more fill all three slots
                // and ignore the rest; for example, a list of five shows its first three.
                switch (bean.getCover_image_show().size()) {
                    case 1:
                        infor_img1.setImageURI(bean.getCover_image_show().get(0));
                        infor_img2.setVisibility(View.INVISIBLE);
                        infor_img3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        infor_img1.setImageURI(bean.getCover_image_show().get(0));
                        infor_img2.setImageURI(bean.getCover_image_show().get(1));
                        // Slots are set VISIBLE again here because a reused view may have hidden
                        // them for a previous record with fewer images.
                        infor_img2.setVisibility(View.VISIBLE);
                        infor_img3.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        infor_img1.setImageURI(bean.getCover_image_show().get(0));
                        infor_img2.setImageURI(bean.getCover_image_show().get(1));
                        infor_img3.setImageURI(bean.getCover_image_show().get(2));
                        infor_img2.setVisibility(View.VISIBLE);
                        infor_img3.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The time text is set in every mode; the index switch above already decided whether
            // it is shown.
            infor_time.setText("提交于 " + Utils.forbiddenTimeTrun(bean.getCreated()));
            infor_title.setText(bean.getTitle());
            // A record without a section shows the fixed unknown-section label instead of a blank.
            if (bean.getBlock()==null){
                infor_from.setText("未知版块");
            }else{
                infor_from.setText(bean.getBlock().getTitle());
            }
        }

        @Override
        public void onChangeData(int position, NewsBean bean) {

        }
    }

    /**
     * Footer rows carry no news data, so binding them does nothing.
     */
    class FooterViewHolder extends RvViewHolder<NewsBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, NewsBean bean) {

        }

        @Override
        public void onChangeData(int position, NewsBean bean) {

        }
    }

}
