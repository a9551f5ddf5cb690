/*
 * Keeps the rows of a RecyclerView in its own list and binds each row through RvViewHolder.
 * Subclasses give a layout and a holder per view type. Each bind sets the holder's position and
 * bean, then calls onBindData, or onChangeData when the notify carried a payload. The list methods
 * change the list and then send the matching notify, so the RecyclerView animates only what
 * changed.
 */
package com.evsavo.bankdbsapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed RecyclerView adapter: subclasses give a layout and a holder per view type.
 */
public abstract class Rvdatper<T> extends RecyclerView.Adapter<RvViewHolder<T>> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; getList returns this same list, so changes made through it skip the
     * notify calls.
     */
    private final List<T> list = new ArrayList<>();

    public Rvdatper(Context context) {
        inflater = LayoutInflater.from(context);
    }

    protected abstract int getItemLayoutResId(int viewType);

    protected abstract RvViewHolder getViewHolder(int viewType, View itemView);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RvViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(viewType, inflater.inflate(getItemLayoutResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RvViewHolder<T> holder, int position) {
        holder.position = position;
        holder.bean = list.get(position);
        holder.onBindData(position, holder.bean);
    }

    @Override
    public void onBindViewHolder(@NonNull RvViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        holder.position = position;
        holder.bean = list.get(position);
        holder.onChangeData(position, holder.bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the whole list.
     */
    public void addList(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void appendList(List<T> items) {
        // start is read before adding, so appending 3 rows to a list of 5 reports an insert of 3
        // at position 5.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addItem(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void addPositionItem(int position, T item) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(T item) {
        int position = list.indexOf(item);
        // An item that is not in the list is ignored; indexOf uses equals, so only the first match
        // is removed.
        if (position < 0) return;
        list.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up. Rebinding them updates each holder's stored
        // position, which would otherwise stay one too high.
        notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * Redraws the row holding this bean.
     */
    public void update(T item) {
        // Like removeItem, it finds the row by equals; an item that is not in the list redraws
        // nothing.
        int position = list.indexOf(item);
        if (position >= 0) notifyItemChanged(position);
    }

    public void cleanAllItems() {
        list.clear();
        notifyDataSetChanged();
    }
}
