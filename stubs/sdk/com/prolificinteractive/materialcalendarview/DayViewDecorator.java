// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): decorates the days it selects.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
