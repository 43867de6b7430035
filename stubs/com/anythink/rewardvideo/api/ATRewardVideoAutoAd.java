/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Auto-load: a placement added here is ready at once and stays ready until removed. */
public class ATRewardVideoAutoAd {
    static final Set<String> READY = new HashSet<>();
    private static ATRewardVideoAutoLoadListener sListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        sListener = listener;
    }

    public static void addPlacementId(String placementId) {
        READY.add(placementId);
        if (sListener != null) {
            sListener.onRewardVideoAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        READY.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    /** Plays a ready video to its end: play start, reward, revenue, play end, then close. */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!isAdReady(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        revenueListener.onAdRevenuePaid(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
