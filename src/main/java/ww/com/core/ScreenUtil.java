package ww.com.core;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Converts pixel values of the 1080 px wide design to this screen's width.
 */
public class ScreenUtil {
    private static final float DESIGN_WIDTH = 1080f;

    private static float factor() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int getScalePxValue(int designPx) {
        return Math.round(designPx * factor());
    }

    /**
     * Scales a view inflated from a layout written in design pixels: its fixed width and height,
     * margins, padding and, for text views, the text size; children are scaled too.
     */
    public static void scale(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = getScalePxValue(lp.width);
            if (lp.height > 0) lp.height = getScalePxValue(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(getScalePxValue(mlp.leftMargin), getScalePxValue(mlp.topMargin),
                        getScalePxValue(mlp.rightMargin), getScalePxValue(mlp.bottomMargin));
            }
        }
        view.setPadding(getScalePxValue(view.getPaddingLeft()), getScalePxValue(view.getPaddingTop()),
                getScalePxValue(view.getPaddingRight()), getScalePxValue(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * factor());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scale(group.getChildAt(i));
        }
    }
}
