/*
 * Supplies banner slides as Fresco drawee views. createImageView builds a square view that shows
 * the same drawable, cropped to fill, both while loading and on failure. displayImage expects each
 * banner item to be a BannerBean and hands its display URL to the view. The two methods work as a
 * pair: displayImage casts the given ImageView back to SimpleDraweeView, so it only accepts views
 * made by createImageView.
 */
package com.evsavo.bankdbsapp.weight.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.weight.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ((SimpleDraweeView) imageView).setImageURI(((BannerBean)path).getImage_url_show());

    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        // An aspect ratio of 1.00 makes the view's height equal its width.
        simpleDraweeView.setAspectRatio(1.00f);
        hierarchy.setFailureImage(R.drawable.zhanwei,
                ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setPlaceholderImage(R.drawable.zhanwei,
                ScalingUtils.ScaleType.CENTER_CROP);
        simpleDraweeView.setHierarchy(hierarchy);
        return simpleDraweeView;
    }
}
