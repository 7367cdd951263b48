/*
 * Stand-in for the analytics SDK (not served; an outside service is not rebuilt). It records
 * nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** How pages are counted. */
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
