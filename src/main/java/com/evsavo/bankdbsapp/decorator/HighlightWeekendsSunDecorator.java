/*
 * Greys out the text of every day after the current date. The date is read once at construction,
 * and decorate adds a light-grey ForegroundColorSpan to each cell that shouldDecorate accepts.
 */
package com.evsavo.bankdbsapp.decorator;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class HighlightWeekendsSunDecorator implements DayViewDecorator {

    private final CalendarDay today;


    public HighlightWeekendsSunDecorator() {
        today = CalendarDay.today();

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // True only for days strictly later than the stored date; that date itself and all earlier
        // days return false.
        return today.isBefore(day);

    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(0xffCBCBCB));
    }
}
