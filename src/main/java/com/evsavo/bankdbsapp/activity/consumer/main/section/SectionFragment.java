/*
 * Hosts a two-tab section screen. On init it gives its child fragment manager to the SectionView
 * so the tab pages live inside this fragment. It forwards tab selection and titles to that view,
 * opens search from the search button, and turns a refresh request into a reload of the tab page
 * currently shown.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section;

import android.os.Bundle;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.search.SectionSearchActivity;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.base.BaseModel;

public class SectionFragment extends BaseFragment<SectionView, BaseModel> {

    public static SectionFragment newInstance() {
        Bundle args = new Bundle();
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        v.setTab(getChildFragmentManager());
    }

    @Override
    public void setTab(int index) {
        v.setCurrentItem(index);
    }

    public void setTitle(int position, String title) {
        v.setTitle(position, title);
    }

    @OnClick(R.id.search)
    public void search() {
        SectionSearchActivity.start(getActivity());
    }

    @Override
    protected void request(Object object) {
        // Any exception while looking up or reloading the current page is ignored, so a refresh
        // never throws out of this method.
        try {
            v.getFargment(v.getCurrutTab()).loadRequest();
        }catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section;
    }

}
