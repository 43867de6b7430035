/*
 * Collects ad listener classes that the screens create from here. Each listener only writes what
 * the ad SDK passes it to the log under one tag.
 */
package com.talvalix.mywaterelectricitybillingassistant.ad.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

/**
 * Holds the ad listeners the screens share; each logs what it receives.
 */
public abstract class BaseActivity extends Activity {
    private static final String TAG = "AdBase";

    /**
     * Gets revenue events and logs each ATAdInfo it receives.
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid:" + adInfo);
        }
    }

    /**
     * Gets a callback each time an ad source finishes loading, and logs its info.
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoaded(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoaded:" + adInfo);
        }
    }

    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        /**
         * The context is accepted but not kept.
         */
        public NativeAdCustomRender(Context context) {
        }

        @Override
        public View getMediationViewFromNativeAd(ATAdInfo adInfo) {
            Log.i(TAG, "getMediationViewFromNativeAd:" + adInfo);
            return null;
        }
    }
}
