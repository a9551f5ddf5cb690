package com.evsavo.bankdbsapp.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder bound with ButterKnife; position and bean always hold the row last bound.
 */
public abstract class RvViewHolder<T> extends RecyclerView.ViewHolder {

    public int position;
    public T bean;

    public RvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBindData(int position, T bean);

    /**
     * Partial rebind, for a notify carrying a payload.
     */
    public abstract void onChangeData(int position, T bean);
}
