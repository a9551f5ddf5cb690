/*
 * Feeds a list of ready-made fragments and their titles to a pager. It also records each fragment
 * the pager instantiates, so callers can fetch it by position through getCurrentFragment.
 */
package com.evsavo.bankdbsapp.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionTabAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mFragments;
    String[] mTitles;
    /**
     * Filled only in instantiateItem, so getCurrentFragment returns null for a position the pager
     * has not instantiated yet.
     */
    private Map<Integer, Fragment> map = new HashMap<>();

    public SectionTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles){
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    /**
     * 设置frgment的标题
     * @param index
     * @param title
     */
    public void setTitle(int index, String title){
        // Writes into the caller's own array. index must be below mTitles.length. Because getCount
        // counts fragments, the array needs one title per fragment, or getPageTitle throws.
        mTitles[index] = title;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }

    /**
     * The given state is ignored, and the superclass restore is not called.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
