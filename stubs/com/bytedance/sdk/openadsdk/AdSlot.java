/*
 * Stand-in for the ad SDK (not served; an ad service is not rebuilt). It keeps the names the app
 * calls; no ad is ever available, so none is drawn.
 */
package com.bytedance.sdk.openadsdk;

/** An ad slot: which placement to load and at what size. */
public class AdSlot {
    public String codeId;
    public float expressWidth;
    public float expressHeight;
    public int imageWidth;
    public int imageHeight;
    public TTAdLoadType loadType;

    /** Builds an ad slot. */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            slot.loadType = loadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
