// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): collects what decorators set on a day (background, text spans) and applies it
// to the day's cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    private Drawable background;
    private final List<Object> spans = new ArrayList<>();

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    void applyTo(TextView cell, String label) {
        SpannableString text = new SpannableString(label);
        for (Object span : spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
        // A decorator may hand the same drawable to many days; each cell draws its own copy.
        Drawable.ConstantState state = background == null ? null : background.getConstantState();
        cell.setBackground(state == null ? background : state.newDrawable(cell.getResources()));
    }
}
