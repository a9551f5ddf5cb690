package com.evsavo.bankdbsapp.weight.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the image view of one banner page. path is one item of the list given to
 * Banner.setImages.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public abstract ImageView createImageView(Context context);
}
