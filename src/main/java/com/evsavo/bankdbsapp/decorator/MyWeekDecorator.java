/*
 * Turns each weekday header into one character: the second character of the short name in the
 * default locale, so a short name 周一 becomes 一.
 */
package com.evsavo.bankdbsapp.decorator;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

public class MyWeekDecorator implements WeekDayFormatter {

    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()).substring(1,2);
    }
}
