package com.velvirix.park.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;

/**
 * Loads the app's ads through AdSdkHelper's ad manager. A dialog or interstitial ad that closes or
 * fails to load posts its close event, so the screen waiting on it goes on.
 */
public class AdHelper {

    private static final AdHelper INSTANCE = new AdHelper();
    private Activity activity;

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads an interstitial ahead of time; with show set, its close event is posted as for a shown
     * ad.
     */
    public void preload(boolean show) {
        load(null, show ? new AdCloseEvent() : null, null);
    }

    public void loadDialogAd() {
        load(null, new AdCloseEvent(), new AdDialogCloseEvent());
    }

    public void showInterstitialAd() {
        load(null, new AdCloseEvent(), null);
    }

    public void showBannerAd(ViewGroup container) {
        load(container, null, null);
    }

    public void showNativeAd(ViewGroup container) {
        load(container, null, null);
    }

    private void load(ViewGroup container, Object closeEvent, Object dialogCloseEvent) {
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getSplashSlotId()).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                closed();
            }

            @Override
            public void onLoad(List<android.view.View> ads) {
                if (container != null && !ads.isEmpty()) {
                    container.removeAllViews();
                    container.addView(ads.get(0));
                }
                closed();
            }

            private void closed() {
                if (closeEvent != null) {
                    EventBus.getDefault().post(closeEvent);
                }
                if (dialogCloseEvent != null) {
                    EventBus.getDefault().post(dialogCloseEvent);
                }
            }
        });
    }
}
