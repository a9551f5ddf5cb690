/*
 * Paints a white background behind every day cell of a MaterialCalendarView. shouldDecorate
 * accepts each day, and decorate hands every accepted cell the one ColorDrawable built in the
 * constructor, so all cells share that single instance.
 */
package com.evsavo.bankdbsapp.decorator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 为所有日期填充白色背景
 */

public class HighlightWeekendsDecorator implements DayViewDecorator {

    private static final int color = Color.parseColor("#ffffff");

    private final Drawable highlightDrawable;


    public HighlightWeekendsDecorator() {
        highlightDrawable = new ColorDrawable(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // There is no filter, so past, present and future days all get the background.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }
}
