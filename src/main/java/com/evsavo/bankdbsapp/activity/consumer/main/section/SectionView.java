/*
 * Drives the section screen's tab pager. onAttach sizes the top bar, and setTab creates the two
 * tab pages and wires the adapter to the pager and the tab strip. The remaining methods read or
 * change the selected tab and its titles. mAdapter exists only after setTab, so setTitle and
 * getFargment need setTab to have run first.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.attention.SectionAttentionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.total.SectionTotalFragment;
import com.evsavo.bankdbsapp.adapter.SectionTabAdapter;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;
import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class SectionView extends BaseView {
    @BindView(R.id.section_tab)
    SlidingTabLayout section_tab;
    @BindView(R.id.section_vp)
    CustomViewPager section_vp;
    @BindView(R.id.section_top)
    RelativeLayout section_top;
   private SectionTabAdapter mAdapter;

    /**
     * Index 0 is the total page and index 1 the attention page, and the indexes given to
     * setCurrentItem and setTitle follow this order.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
        // The cast requires section_top's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) section_top.getLayoutParams();
        // Status bar height plus 46*3 = 138 scaled pixels.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity) + ScreenUtil.getScalePxValue(46*3);
    }

    public void setTab(FragmentManager fragmentManager) {
        // A second call would append two more pages beside the first two.
        mFragments.add(SectionTotalFragment.newInstance());
        mFragments.add(SectionAttentionFragment.newInstance());
        String[] mTitles = {"全部 "+0, "关注 "+0};
        mAdapter = new SectionTabAdapter(fragmentManager, mFragments, mTitles);
        section_vp.setAdapter(mAdapter);
        section_tab.setViewPager(section_vp);
    }
    public void setTitle(int position, String title){
        mAdapter.setTitle(position,title);
        // Updates the adapter and the tab strip together, so the stored title and the shown one
        // stay the same.
        section_tab.setTitle(position,title);
    }

    public int getCurrutTab(){
        return section_vp.getCurrentItem();
    }

    public void setCurrentItem(final int index){
        // the view pager may not be bound yet, so retry shortly
        if (section_vp ==null){
            // new Handler() uses the calling thread's Looper, so this needs a thread that has one.
            // It keeps retrying every 300 ms until the pager is bound.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCurrentItem(index);
                }
            },300);
        }else {
            // false switches pages without the scrolling animation.
            section_vp.setCurrentItem(index,false);
        }
    }
    public BaseFragment getFargment(int position){
       return (BaseFragment) mAdapter.getCurrentFragment(position);
    }
}
