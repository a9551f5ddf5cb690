/*
 * Pages through a fixed list of fragments with titles from a parallel array, and remembers the
 * fragment instance created for each position so callers can reach it. mTitles needs at least as
 * many entries as mFragments, since getCount uses the list size and getPageTitle indexes the array
 * directly.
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

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mFragments;
    String[] mTitles;
    private Map<Integer, Fragment> map = new HashMap<Integer, Fragment>();

    public HomeTabAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    public void setTitle(int pos, String title){
        // Changes the shared title array in place; the new title is seen the next time
        // getPageTitle is called.
        mTitles[pos] = title;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Keyed by position and never removed, so getCurrentFragment returns null for a page not
        // yet created and keeps the last instance after a page is destroyed.
        map.put(position, fragment);
        return fragment;
    }

    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Saved fragment state is deliberately not restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

}
