package jaldanix.com.uxnmbrwvo.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for sizing the splash ad.
 */
public class ScreenHelper {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The screen's width in density-independent pixels.
     */
    public static float getScreenWidthDp(Context context) {
        return metrics(context).widthPixels / metrics(context).density;
    }

    /**
     * A length in pixels, in density-independent pixels.
     */
    public static float pxToDp(Context context, int px) {
        return px / metrics(context).density;
    }
}
