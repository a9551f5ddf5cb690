package ww.com.core.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tab i shows fragment i in the container. A click only reports to the listener, which decides
 * whether to change(i). Fragments are added on their first change and hidden, not removed, after.
 */
public class MenuTabAdapter implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME = 500;

    public interface OnMenuClickListener {
        void onClick(View tabView);

        /**
         * A second click on the same tab within 500 ms, reported after its onClick.
         */
        void onDoubleClick(View tabView);
    }

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private OnMenuClickListener listener;
    private View lastView;
    private long lastTime;

    public MenuTabAdapter(FragmentActivity activity, List<View> tabs, List<Fragment> fragments, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        for (View tab : tabs) tab.setOnClickListener(this);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        boolean twice = view == lastView && now - lastTime < DOUBLE_CLICK_TIME;
        lastView = view;
        lastTime = now;
        if (listener == null) return;
        listener.onClick(view);
        if (twice) listener.onDoubleClick(view);
    }

    /**
     * Runs at once, so the shown fragment is attached when this returns.
     */
    public void change(int index) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == index) {
                if (!f.isAdded()) ft.add(containerId, f);
                ft.show(f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }
}
