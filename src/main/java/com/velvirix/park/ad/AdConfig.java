package com.velvirix.park.ad;

import android.text.TextUtils;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.App;

/**
 * What the launcher reads from the config server, and what the ad code reads back.
 */
public class AdConfig {

    public static boolean closeAd = false;
    public static int adMode = 0;
    public static boolean loadSplash = false;

    /**
     * Placeholder keys for the stand-in ad SDK. "1" makes the launcher ask for the app's own
     * config by its package name.
     */
    public static String appKey = "1";
    private static String splashSlotId = "splash";

    private static String appName;
    private static String huaweiId;
    private static String vivoId;
    private static String xiaomiId;
    private static String oppoId;
    private static String threeId;

    public static String getAppKey() {
        return appKey;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiId(String id) {
        huaweiId = id;
    }

    public static void setVivoId(String id) {
        vivoId = id;
    }

    public static void setXiaomiId(String id) {
        xiaomiId = id;
    }

    public static void setOppoId(String id) {
        oppoId = id;
    }

    public static void setThreeId(String id) {
        threeId = id;
    }

    /**
     * The value the server gave for this build's channel (R.string.channel), or null.
     */
    public static String getStatus() {
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                return huaweiId;
            case "vivo":
                return vivoId;
            case "xiaomi":
                return xiaomiId;
            case "oppo":
                return oppoId;
            case "three":
                return threeId;
            default:
                return null;
        }
    }

    /**
     * Restricted while the server has flagged this build's channel.
     */
    public static boolean isRestricted() {
        return !TextUtils.isEmpty(getStatus());
    }

    public static boolean isAdAllowed() {
        return !closeAd && !isRestricted();
    }
}
