/*
 * Extends the shared tab pager view with the home banner carousel and check-in button. onAttach
 * must run before setOnSignClickListener or setBanner, since it finds both views and gives the
 * banner a Fresco image loader.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home;

import android.app.Activity;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.TabPagerView;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.weight.banner.Banner;
import com.evsavo.bankdbsapp.weight.imageloader.FrescoImageLoader;

import java.util.List;

/**
 * Home tab: title bar with the check-in entry, banner carousel, then the sub-tab pager.
 */
public class HomeView extends TabPagerView {

    Banner home_banner;
    View home_sign;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        home_banner = view.findViewById(R.id.home_banner);
        home_sign = view.findViewById(R.id.home_sign);
        home_banner.setImageLoader(new FrescoImageLoader());
    }

    public void setOnSignClickListener(View.OnClickListener listener) {
        home_sign.setOnClickListener(listener);
    }

    /**
     * The carousel is hidden while there is no banner.
     */
    public void setBanner(List<BannerBean> list, Banner.OnBannerListener listener) {
        // Visibility is set before the images, so an empty list still goes through setImages and
        // start, only hidden.
        home_banner.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        home_banner.setImages(list).setOnBannerListener(listener).start();
    }
}
