/*
 * Runs the daily check-in screen, where a calendar shows the days already checked in and a button
 * checks in for today. init fetches the current month's history and registers a month-change
 * listener that fetches any month not yet in list. Each history response disables the button if
 * today's day key is among the returned dates, then records the month in list and passes the dates
 * to the view as calendar decoration. A successful sign call shows a toast, refetches the current
 * month and disables the button. Month keys are the year plus a two-digit month, and day keys add
 * a two-digit day.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.signed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.index.TimeBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity<SignView, HomeModel> {

    /**
     * Month keys whose history has already loaded; a key is added only after a successful
     * response, so a failed fetch is retried on the next visit to that month.
     */
    List<String> list = new ArrayList<>();
    /**
     * Set in init before the first fetch, because every history response compares its dates
     * against getDay(today).
     */
    CalendarDay today;

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, SignActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Paging the calendar triggers a fetch only for months not yet in list, so returning to a
        // loaded month makes no request.
        v.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // load each month's check-in history only once
                if (!list.contains(getMonth(date))) {
                    getSighedList(getMonth(date));
                }
            }
        });
        today = CalendarDay.today();
        getSighedList(getMonth(today));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @OnClick(R.id.btn_signed)
    public void signed() {
        // The request is bound to DESTROY, so a response arriving after the activity is destroyed
        // does not reach onNext.
        m.sign(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean reponse) {
                ToastUtil.showToast("签到成功");
                // This local variable shadows the field; the refetch uses the current date at the
                // moment of success.
                CalendarDay today = CalendarDay.today();
                getSighedList(getMonth(today));
                // Disables the button right away rather than waiting for the refetched history to
                // contain today.
                v.setBtn(true);
            }

        });
    }

    /**
     * Fetches one month's check-in dates for a key from getMonth; the key is captured as final so
     * it can be recorded in list when the response arrives.
     */
    public void getSighedList(final String date) {
        m.checkinHistory(date, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<TimeBean>(this, false) {
            @Override
            public void onNext(TimeBean data) {
                List<String> temp = data.getCheckint_history_list();
                for (String checkInDate : temp) {
                    // Only a match on today's exact day key disables the button, so dates from
                    // other months never affect it.
                    if (getDay(today).equals(checkInDate)) {
                        v.setBtn(true);
                    }
                }
                list.add(date);
                v.addCalendar(data.getCheckint_history_list());
            }

        });
    }

    /**
     * Builds the month key by concatenating the year with a month number padded to two digits:
     * month 3 gives the year followed by "03", month 11 the year followed by "11".
     */
    public String getMonth(CalendarDay date) {
        String month = "";
        month += date.getYear();
        month += date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth() + "";
        return month;
    }

    /**
     * Same as getMonth plus a two-digit day, so day 7 of month 3 gives the year followed by
     * "0307"; this string is compared literally against the history entries.
     */
    public String getDay(CalendarDay date) {
        String day = "";
        day += date.getYear();
        day += date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth() + "";
        day += date.getDay() < 10 ? "0" + date.getDay() : date.getDay() + "";
        return day;
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signed;
    }
}
