/*
 * A carousel built on a ViewPager that it creates itself. Callers set the item list, an
 * ImageLoader and an optional click listener, then call start, which installs a new adapter and
 * schedules autoPlay on a main-thread Handler. autoPlay moves one page on and posts itself again,
 * so a single pending callback keeps the loop going. Attaching to a window restarts it once an
 * adapter exists, and detaching cancels it. The adapter reads images, imageLoader and listener
 * from the banner each time it needs them.
 */
package com.evsavo.bankdbsapp.weight.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsavo.bankdbsapp.weight.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per item, drawn by the ImageLoader, moving on every 3 s and wrapping
 * back to the first page after the last.
 */
public class Banner extends FrameLayout {

    private static final long DELAY = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so a banner started without setImages has no pages.
     */
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // With 3 items, page 2 goes to (2 + 1) % 3 = 0, which wraps back to the first
                // page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            // Posted again even with 0 or 1 item, so the loop runs until removeCallbacks cancels
            // it.
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
    }

    /**
     * The list is kept by reference and read on every adapter call. Nothing here tells the pager
     * when the list changes, so it should be set before start.
     */
    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the images set so far from the first page and (re)starts the timer.
     */
    public Banner start() {
        // A new adapter each time makes the pager rebuild its pages from the current list,
        // starting again at page 0.
        pager.setAdapter(new BannerAdapter());
        // Removing first keeps repeated start calls from stacking several timers, each of which
        // would move the page on.
        handler.removeCallbacks(autoPlay);
        handler.postDelayed(autoPlay, DELAY);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes once start has set an adapter; before that there are no pages to rotate.
        if (pager.getAdapter() != null) {
            handler.removeCallbacks(autoPlay);
            handler.postDelayed(autoPlay, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the main-thread handler from holding and advancing a view that is
        // no longer in a window.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // imageLoader is used here as soon as the pager builds a page, so it has to be set
            // before start.
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index of the item in images that this page shows.
                        listener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView returned by instantiateItem, the same object
            // isViewFromObject matches by identity.
            container.removeView((View) object);
        }
    }
}
