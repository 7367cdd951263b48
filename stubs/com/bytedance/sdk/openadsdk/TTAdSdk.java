/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK's entry: start it, then get its ad manager. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /** Start result: success, or failure with a code and message. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, String appId, boolean personalized, Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
