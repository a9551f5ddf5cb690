package ww.com.core.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of a ViewPager, sharing the width and titled by the adapter's page titles. The
 * selected tab is coloured and underlined; each tab has a red dot for unread content.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#2196F3");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int TAB_TEXT = 0, TAB_DOT = 1, TAB_LINE = 2;

    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            tabs.addView(newTab(i, title == null ? "" : title.toString()),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private FrameLayout newTab(int position, String title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp(12), 0, dp(12), 0);
        tab.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View dot = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.RED);
        dot.setBackground(round);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END);
        dotParams.setMargins(0, dp(8), dp(8), 0);
        tab.addView(dot, dotParams);
        View line = new View(context);
        line.setBackgroundColor(COLOR_SELECTED);
        tab.addView(line, new FrameLayout.LayoutParams(dp(24), dp(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = (TextView) part(i, TAB_TEXT);
            text.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            text.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            part(i, TAB_LINE).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    private View part(int position, int index) {
        return ((FrameLayout) tabs.getChildAt(position)).getChildAt(index);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(int position, String title) {
        ((TextView) part(position, TAB_TEXT)).setText(title);
    }

    public void showDot(int position) {
        part(position, TAB_DOT).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        part(position, TAB_DOT).setVisibility(GONE);
    }

    public boolean hasMsg(int position) {
        return part(position, TAB_DOT).getVisibility() == VISIBLE;
    }
}
