// Stand-in for material-calendarview 2.x (not served; the served 1.4.3 has the old API): a month
// grid (title with arrows, week-day labels, six weeks from Sunday) with decorators, formatters,
// day selection and month paging.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    /** Days of the neighbouring months are shown (greyed) when set. */
    public static final int SHOW_ALL = 7;

    private final ImageView leftArrow;
    private final ImageView rightArrow;
    private final TextView title;
    private final TextView[] weekDays = new TextView[7];
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selected;
    private int showOtherDates;
    private TitleFormatter titleFormatter = day -> day.getDate().format(DateTimeFormatter.ofPattern("yyyy年M月"));
    private WeekDayFormatter weekDayFormatter = day -> day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = addRow();
        leftArrow = new ImageView(context);
        leftArrow.setImageResource(android.R.drawable.ic_media_previous);
        leftArrow.setOnClickListener(v -> changeMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        rightArrow = new ImageView(context);
        rightArrow.setImageResource(android.R.drawable.ic_media_next);
        rightArrow.setOnClickListener(v -> changeMonth(1));
        header.addView(leftArrow);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(rightArrow);
        LinearLayout week = addRow();
        for (int i = 0; i < 7; i++) {
            weekDays[i] = addCell(week);
        }
        for (int i = 0; i < cells.length; i++) {
            LinearLayout row = i % 7 == 0 ? addRow() : (LinearLayout) getChildAt(getChildCount() - 1);
            TextView cell = addCell(row);
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            cell.setOnClickListener(v -> selectDay((CalendarDay) v.getTag()));
            cells[i] = cell;
        }
        render();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void changeMonth(int months) {
        month = month.plusMonths(months);
        render();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, CalendarDay.from(month));
        }
    }

    private void selectDay(CalendarDay day) {
        selected = day;
        render();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void render() {
        title.setText(titleFormatter.format(CalendarDay.from(month)));
        for (int i = 0; i < 7; i++) {
            weekDays[i].setText(weekDayFormatter.format(DayOfWeek.SUNDAY.plus(i)));
        }
        // The grid always starts on the Sunday on or before the 1st. getValue() % 7 turns Sunday
        // (7) into 0, so a month starting on a Wednesday (3) starts three cells earlier. The
        // library lets the first day of the week be set, which this stub cannot do.
        LocalDate first = month.minusDays(month.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = first.plusDays(i);
            CalendarDay day = CalendarDay.from(date);
            boolean inMonth = date.getMonth() == month.getMonth();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            TextView cell = cells[i];
            facade.applyTo(cell, String.valueOf(date.getDayOfMonth()));
            cell.setTag(day);
            // Here any nonzero showOtherDates shows every neighbouring-month day. The library
            // reads the value as flags (other months, out of range, decorated disabled), which
            // SHOW_ALL combines.
            cell.setVisibility(inMonth || showOtherDates != 0 ? VISIBLE : INVISIBLE);
            cell.setAlpha(inMonth ? 1f : 0.4f);
            cell.setSelected(day.equals(selected));
            cell.setTypeface(null, day.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setLeftArrow(int resId) {
        leftArrow.setImageResource(resId);
    }

    public void setRightArrow(int resId) {
        rightArrow.setImageResource(resId);
    }

    public void setHeaderTextAppearance(int resId) {
        title.setTextAppearance(getContext(), resId);
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        render();
    }

    public void setWeekDayFormatter(WeekDayFormatter weekDayFormatter) {
        this.weekDayFormatter = weekDayFormatter;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setSelectedDate(LocalDate date) {
        selected = CalendarDay.from(date);
        render();
    }

    public void addDecorators(DayViewDecorator... newDecorators) {
        Collections.addAll(decorators, newDecorators);
        render();
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        /**
         * This stub only redraws the grid; the library's commit applies the edited settings, such
         * as the first day of the week and the date range.
         */
        public void commit() {
            render();
        }
    }
}
