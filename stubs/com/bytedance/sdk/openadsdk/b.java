/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

/** An ad slot: which placement to load and at what size. */
public class b {
    public String codeId;
    public float expressWidth;
    public float expressHeight;
    public int imageWidth;
    public int imageHeight;
    public w loadType;

    /** Builds an ad slot. */
    public static class b_2 {
        private final b slot = new b();

        public b_2 g(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public b_2 h(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public b_2 k(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public b_2 d(w loadType) {
            slot.loadType = loadType;
            return this;
        }

        public b a() {
            return slot;
        }
    }
}
