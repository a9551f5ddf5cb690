/*
 * Colours the current date red in the calendar, matching cells by equality with the day captured
 * when the decorator is built.
 */
package com.evsavo.bankdbsapp.decorator;

import android.app.Activity;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class MySelectorDecorator implements DayViewDecorator {

  private final CalendarDay today;

  public MySelectorDecorator(Activity context) {
    // Fixed at construction, so a calendar left open past midnight keeps marking the earlier day.
    today =  CalendarDay.today();

  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    return today.equals(day);
  }

  @Override
  public void decorate(DayViewFacade view) {
    view.addSpan(new ForegroundColorSpan(0xFFF44336));


  }
}
