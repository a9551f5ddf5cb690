/*
 * A FlowLayout whose children come from a TagAdapter. setAdapter clears the layout and adds one
 * view per item, in order, each wired to report its index to whatever click listener is set at the
 * time of the tap.
 */
package com.evsavo.bankdbsapp.weight.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout filled from a TagAdapter; a tap on a tag reports its position.
 */
public class TagFlowLayout extends FlowLayout {

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags with the adapter's.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        // Each call rebuilds from scratch. The adapter is not kept, so changed data needs another
        // setAdapter call.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    /**
     * The type parameter lets the item from getItem go back to the same adapter's typed getView,
     * which the wildcard in setAdapter cannot express.
     */
    private <T> void addTag(TagAdapter<T> adapter, int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        tag.setOnClickListener(v -> {
            // The listener is read on each tap, so it can be set before or after setAdapter; its
            // boolean result is not used.
            if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
        });
        addView(tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
