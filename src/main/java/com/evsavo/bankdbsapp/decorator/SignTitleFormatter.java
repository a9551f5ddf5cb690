/*
 * Formats the calendar's month title by applying a DateTimeFormatter to the day's LocalDate. The
 * no-argument constructor uses the pattern yyyy年MM月, giving a four-digit year and a two-digit
 * month around those characters.
 */
package com.evsavo.bankdbsapp.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import org.threeten.bp.format.DateTimeFormatter;

public class SignTitleFormatter implements TitleFormatter {

    private final DateTimeFormatter dateFormat;

    public SignTitleFormatter() {
        this(DateTimeFormatter.ofPattern("yyyy年MM月"));
    }

    public SignTitleFormatter(DateTimeFormatter dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
