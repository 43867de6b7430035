/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

/** A placement's reward video; it is ready when its placement is, shared with ATRewardVideoAutoAd. */
public class ATRewardVideoAd {
    private final String mPlacementId;
    private ATRewardVideoExListener mListener;
    private ATAdSourceStatusListener mSourceStatusListener;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        mListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Completes at once, calling the listeners before returning and never failing; the SDK instead
     * loads over the network and calls back later.
     */
    public void load() {
        ATRewardVideoAutoAd.READY.add(mPlacementId);
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceLoaded(new ATAdInfo(mPlacementId));
        }
        if (mListener != null) {
            mListener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ATRewardVideoAutoAd.isAdReady(mPlacementId);
    }
}
