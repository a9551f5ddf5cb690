/*
 * Renders HTML and fills its images in later. The Html image getter returns a cached drawable, or
 * else a zero-size placeholder and a queued download. Each finished download goes back to the UI
 * thread, where it caches the scaled drawable and parses the stored HTML again, so the new pass
 * finds the image in the cache.
 */
package com.evsavo.bankdbsapp.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows HTML content. Each <img> is fetched once in the background; the text is laid out again
 * when a picture arrives, scaled to the view's width.
 */
public class RichText extends TextView {

    /**
     * Static, so every RichText shares it, and at most two images download at once across all
     * instances.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private final Map<String, Drawable> images = new HashMap<>();
    /**
     * Holds each src once it is queued. Repeated parses therefore do not start a second download
     * of the same picture, and a src whose download failed stays here and is not queued again.
     */
    private final Set<String> requested = new HashSet<>();
    private String html;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        this.html = html;
        // The HTML is kept so that load can rebuild the text once an image is ready.
        setText(Html.fromHtml(html == null ? "" : html, this::getImage, null));
    }

    private Drawable getImage(String src) {
        Drawable image = images.get(src);
        if (image != null) return image;
        if (requested.add(src)) LOADER.execute(() -> load(src));
        Drawable empty = new ColorDrawable(Color.TRANSPARENT);
        // Zero bounds keep the placeholder from taking any space in the text.
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }

    private void load(String src) {
        Bitmap bitmap;
        try (InputStream in = new URL(src).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null) return;
        // The caches and setText are used from the UI thread, so the decoded bitmap is handed back
        // through post.
        post(() -> {
            int max = getWidth() - getPaddingLeft() - getPaddingRight();
            int width = max > 0 ? max : bitmap.getWidth();
            Drawable image = new BitmapDrawable(getResources(), bitmap);
            // Height keeps the aspect ratio by integer arithmetic: a 400x300 bitmap in 1000 px of
            // content width gets bounds 1000x750. Before layout, when the width is 0, the bitmap's
            // own size is used.
            image.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
            images.put(src, image);
            setRichText(html);
        });
    }
}
