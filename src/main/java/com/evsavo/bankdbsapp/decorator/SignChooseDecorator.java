/*
 * Puts the bg_signed drawable behind calendar days whose date appears in the caller's list of
 * yyyyMMdd strings. shouldDecorate rebuilds that key from the CalendarDay and scans the list, and
 * decorate applies the drawable loaded once in the constructor.
 */
package com.evsavo.bankdbsapp.decorator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.evsavo.bankdbsapp.R;

import java.util.List;

public class SignChooseDecorator implements DayViewDecorator {

    List<String> mList;

    private static final int color = Color.parseColor("#ffffff");

    private final Drawable highlightDrawable;


    public SignChooseDecorator(Activity context, List<String> list) {
        // Keeps the caller's list itself, so entries the caller adds later are seen by later
        // shouldDecorate calls.
        mList = list;

        highlightDrawable = context.getResources().getDrawable(R.drawable.bg_signed);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        String year = day.getYear() + "";
        String month = "";

        // Zero-pads month and day to two digits so keys match the list format. Month 3 and day 5
        // give 03 and 05, making the key the year followed by 0305.
        if (day.getMonth() < 10){
           month = "0" + day.getMonth();
        }else {
           month = day.getMonth() + "";
        }
        String days = "";
        if (day.getDay() < 10){
            days = "0" + day.getDay();
        }else {
            days = day.getDay() + "";
        }
        String currentDay = year + month + days;

        // An empty list matches nothing, and duplicate entries change nothing.
        for (String date : mList){
            if (date.equals(currentDay)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }
}
