/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Set;

/** Auto-load: a placement added here is ready at once and stays ready until removed. */
public class ATInterstitialAutoAd {
    static final Set<String> READY = new HashSet<>();
    private static ATInterstitialAutoLoadListener sListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sListener = listener;
    }

    public static void addPlacementId(String placementId) {
        READY.add(placementId);
        if (sListener != null) {
            sListener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        READY.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    /** Shows a ready ad: show, revenue, then close. */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!isAdReady(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(info);
        revenueListener.onAdRevenuePaid(info);
        listener.onInterstitialAdClose(info);
    }
}
