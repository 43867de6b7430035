/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/** A placement's interstitial; it is ready when its placement is, shared with ATInterstitialAutoAd. */
public class ATInterstitial {
    private final String mPlacementId;
    private ATInterstitialExListener mListener;
    private ATAdSourceStatusListener mSourceStatusListener;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        mListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Completes at once and calls the listeners before returning, never failing, unlike the SDK,
     * which loads over the network and calls back later.
     */
    public void load() {
        ATInterstitialAutoAd.READY.add(mPlacementId);
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceLoaded(new ATAdInfo(mPlacementId));
        }
        if (mListener != null) {
            mListener.onInterstitialAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ATInterstitialAutoAd.isAdReady(mPlacementId);
    }
}
