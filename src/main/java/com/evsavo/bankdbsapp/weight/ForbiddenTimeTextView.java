/*
 * A duration option whose look is rebuilt from a new rounded drawable each time setIsSelected
 * runs. This keeps the view's selected state and its fill, stroke and text colours in step.
 */
package com.evsavo.bankdbsapp.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evsavo.bankdbsapp.R;

/**
 * A duration option: outlined grey when idle, filled in the primary colour when chosen.
 */
public class ForbiddenTimeTextView extends TextView {

    public ForbiddenTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the idle style at once, replacing any background given in XML.
        setIsSelected(false);
    }

    public void setIsSelected(boolean selected) {
        setSelected(selected);
        int primary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        bg.setColor(selected ? primary : Color.TRANSPARENT);
        // The stroke is one dp in pixels, but never under 1 px, so at density 0.75 the outline
        // still shows; chosen cells use the primary colour for both stroke and fill.
        bg.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), selected ? primary : 0xFFCCCCCC);
        setBackground(bg);
        setTextColor(selected ? Color.WHITE : 0xFF333333);
    }
}
