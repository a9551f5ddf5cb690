// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): the shown month changed (date is its first day).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
