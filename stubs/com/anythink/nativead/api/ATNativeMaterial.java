/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.nativead.api;

/** A self-rendered ad's material: its texts; interaction type 0, not an app download. */
public class ATNativeMaterial {
    public String getTitle() {
        return "广告标题";
    }

    public String getDescriptionText() {
        return "广告描述";
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public int getNativeAdInteractionType() {
        return 0;
    }
}
