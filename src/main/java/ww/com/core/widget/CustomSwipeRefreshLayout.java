package ww.com.core.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list: pulling down at its top refreshes (header), reaching or pulling past its end loads
 * more (footer) while setFooterRefreshAble(true). One refresh runs at a time until
 * setRefreshFinished().
 */
public class CustomSwipeRefreshLayout extends FrameLayout {

    public interface OnSwipeRefreshLayoutListener {
        void onHeaderRefreshing();

        void onFooterRefreshing();
    }

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private View refreshView;
    private OnSwipeRefreshLayoutListener listener;
    private boolean enableRefresh = true;
    private boolean footerRefreshAble;
    private boolean refreshing;
    private boolean pulled;
    private float downY;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the layout's own children, so the indicators draw above the list.
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setRefreshView(RecyclerView recyclerView) {
        refreshView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    public void setRefreshView(NestedScrollView scrollView) {
        refreshView = scrollView;
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (y > oldY && !v.canScrollVertically(1)) loadMore();
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeColors(int color) {
        header.setIndeterminateTintList(ColorStateList.valueOf(color));
        footer.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * Only pulling down is switched; setRefreshing(true) still refreshes.
     */
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setFooterRefreshAble(boolean able) {
        footerRefreshAble = able;
    }

    /**
     * true shows the header and calls onHeaderRefreshing, as a pull does; false ends any refresh.
     */
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            setRefreshFinished();
            return;
        }
        refreshing = true;
        footer.setVisibility(GONE);
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onHeaderRefreshing();
    }

    public void setRefreshFinished() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private void loadMore() {
        if (!footerRefreshAble || refreshing || listener == null) return;
        refreshing = true;
        footer.setVisibility(VISIBLE);
        listener.onFooterRefreshing();
    }

    /**
     * Checks a move of dy from the touch-down: past the end starts loadMore; true when it is a
     * pull down at the top that may refresh.
     */
    private boolean pullingDown(float dy) {
        if (refreshing || refreshView == null) return false;
        if (dy < -touchSlop && !refreshView.canScrollVertically(1)) loadMore();
        return dy > touchSlop && enableRefresh && !refreshView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullingDown(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A pull of three touch slops arms the refresh; letting go then starts it.
                pulled = pullingDown(dy) && dy > touchSlop * 3;
                if (!refreshing) header.setVisibility(pulled ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
                if (pulled) setRefreshing(true);
                pulled = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) header.setVisibility(GONE);
                pulled = false;
                break;
        }
        return true;
    }
}
