/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A native placement's loader: a request fills its cache with one ad, on the main thread. */
public class ATNative {
    private final String mPlacementId;
    private ATNativeNetworkListener mListener;
    private ATAdSourceStatusListener mSourceStatusListener;
    private boolean mReady;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        mListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mReady = true;
            if (mSourceStatusListener != null) {
                mSourceStatusListener.onAdSourceLoaded(new ATAdInfo(mPlacementId));
            }
            if (mListener != null) {
                mListener.onNativeAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mReady);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (mReady) {
            caches.add(new ATAdInfo(mPlacementId));
        }
        return caches;
    }

    /** Takes the cached ad, or null when there is none. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (!mReady) {
            return null;
        }
        mReady = false;
        return new NativeAd(new ATAdInfo(mPlacementId));
    }
}
