/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

/** An ad error. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
