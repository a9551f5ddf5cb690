// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): the week-day labels.
package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

public interface WeekDayFormatter {
    CharSequence format(DayOfWeek dayOfWeek);
}
