// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): a day was tapped.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
