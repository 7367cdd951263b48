/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.List;

/** Loads ads. Every load answers that no ad is available. */
public class y {
    public static final int NO_AD = 20001;

    /** Splash ad load: a show failed, rendered, loaded, load failed. */
    public interface a {
        void a(e_2 splashAd, c_2 error);

        void b(e_2 splashAd);

        void c(e_2 splashAd);

        void d(c_2 error);
    }

    /** Banner, native, dialog and interstitial ad load. */
    public interface b {
        void onError(int code, String message);

        void onLoad(List<View> ads);
    }

    public void loadSplashAd(com.bytedance.sdk.openadsdk.b slot, a listener, int timeoutMillis) {
        listener.d(new c_2(NO_AD, "no ad"));
    }

    public void loadExpressAd(com.bytedance.sdk.openadsdk.b slot, b listener) {
        listener.onError(NO_AD, "no ad");
    }
}
