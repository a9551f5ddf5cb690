/*
 * Holds the widgets of the check-in screen and configures its calendar. onAttach sets the title
 * bar height to the status bar height plus a scaled 127, shows the check-in rules text from the
 * application config, and sets up the calendar with no date listener. SignActivity then calls
 * addCalendar with each month's check-in dates, which adds a marking decorator, and calls setBtn
 * to enable or disable the check-in button.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.signed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.decorator.HighlightWeekendsDecorator;
import com.evsavo.bankdbsapp.decorator.HighlightWeekendsSunDecorator;
import com.evsavo.bankdbsapp.decorator.MySelectorDecorator;
import com.evsavo.bankdbsapp.decorator.MyWeekDecorator;
import com.evsavo.bankdbsapp.decorator.SignChooseDecorator;
import com.evsavo.bankdbsapp.decorator.SignTitleFormatter;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.List;

import mvp.view.BaseView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import ww.com.core.ScreenUtil;

public class SignView extends BaseView {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.signed_title_ly)
    RelativeLayout signed_title_ly;
    @BindView(R.id.qiandaoRules)
    TextView qiandaoRules;
    @BindView(R.id.btn_signed)
    Button btn_signed;
    /**
     * Today's date in yyyy/MM/dd form; setCalendar replaces it with SelectTime when that is set.
     */
    String time = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    /**
     * When empty, setCalendar selects today; otherwise it must match yyyy/MM/dd or LocalDate.parse
     * throws.
     */
    String SelectTime = "";

    @Override
    public void onAttach(Activity activity, View contentView) {
        super.onAttach(activity, contentView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) signed_title_ly.getLayoutParams();
        // Changes the existing layout params object in place, before the first layout pass.
        lp.height = StatusBarUtil.getStatusBarHeight(activity) + ScreenUtil.getScalePxValue(127);

        qiandaoRules.setText("签到规则： \n" + BaseApplication.getInstance().getConfigBean().getCheckin_text());
        setCalendar(null);
    }

    public void setCalendar(OnDateSelectedListener dateListener) {
        calendarView.setLeftArrow(R.drawable.left_arraw);
        calendarView.setRightArrow(R.drawable.right_arraw);
        // Passing null, as onAttach does, leaves the calendar without a date-selection listener.
        calendarView.setOnDateChangedListener(dateListener);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        calendarView.setTitleFormatter(new SignTitleFormatter());
        calendarView.setHeaderTextAppearance(R.style.SignTitleAppearance);


        LocalDate localDate;
        if (TextUtils.isEmpty(SelectTime)) {
            localDate = LocalDate.now();
        } else {
            localDate = LocalDate.parse(SelectTime, DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            time = SelectTime;
        }
        calendarView.setSelectedDate(localDate);
        // Commits the calendar's state builder so its current settings take effect.
        calendarView.state().edit().commit();
        calendarView.setWeekDayFormatter(new MyWeekDecorator());
        // Adds the selection decorator and the two weekend decorators; calling setCalendar again
        // adds another set.
        calendarView.addDecorators(
                new MySelectorDecorator(preActivity),
                new HighlightWeekendsDecorator(),
                new HighlightWeekendsSunDecorator()
        );
    }

    public void addCalendar(List<String> list) {
        // An empty list adds no decorator.
        if (list.size() == 0)
            return;
        // Each call adds a new decorator for its dates and keeps the earlier ones, so dates from
        // several months build up across calls.
        calendarView.addDecorators(
                new SignChooseDecorator(preActivity, list)
        );
    }

    public void setBtn(boolean status) {
        // The status is inverted: true means already checked in, so the button is disabled.
        btn_signed.setEnabled(!status);
    }
}
