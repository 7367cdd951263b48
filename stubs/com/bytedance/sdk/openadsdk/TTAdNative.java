/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.List;

/** Loads ads. Every load answers that no ad is available. */
public class TTAdNative {
    public static final int NO_AD = 20001;

    /** Splash ad load: render failed, rendered, loaded, load failed. */
    public interface CSJSplashAdListener {
        void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd splashAd);

        void onSplashLoadSuccess(CSJSplashAd splashAd);

        void onSplashLoadFail(CSJAdError error);
    }

    /** Banner, native, dialog and interstitial ad load. */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onLoad(List<View> ads);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
    }

    public void loadExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }
}
