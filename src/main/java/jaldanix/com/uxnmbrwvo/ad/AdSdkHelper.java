/*
 * Starts the ad SDK with the app key and the stored personalised-ads flag. It keeps that flag in
 * its own private "ad_settings" file, apart from PreferenceStore's file. The flag reads as true
 * until it is first set. init passes the flag's value at the moment it is called.
 */
package jaldanix.com.uxnmbrwvo.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velvirix.park.ad.AdConfig;

import jaldanix.com.uxnmbrwvo.App;

/**
 * Starts the ad SDK and keeps the user's personalised-ads setting.
 */
public class AdSdkHelper {

    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), AdConfig.getAppKey(), isPersonalizedAdEnabled(), callback);
    }

    public static boolean isSplashEnabled() {
        // The splash is on only when the config asks for it and ads are not closed overall;
        // closeAd overrides loadSplash.
        return AdConfig.loadSplash && !AdConfig.closeAd;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
