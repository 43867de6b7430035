/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

/** A loaded self-rendered native ad. */
public class NativeAd {
    private final ATAdInfo mAdInfo;
    private final ATNativeMaterial mMaterial = new ATNativeMaterial();
    private ATAdRevenueListener mRevenueListener;
    private ATNativeEventExListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;

    NativeAd(ATAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return mMaterial;
    }

    /** Puts the self-render view into the container. */
    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        if (selfRenderView.getParent() != null) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        container.addView(selfRenderView);
        selfRenderView.setVisibility(View.VISIBLE);
    }

    /** Registers the click and close views, then counts the impression. */
    public void prepare(ATNativeView view, ATNativePrepareInfo prepareInfo) {
        for (View clickView : prepareInfo.getClickViewList()) {
            clickView.setOnClickListener(v -> mEventListener.onAdClicked(view, mAdInfo));
        }
        if (prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(v -> mDislikeListener.onAdCloseButtonClick(view, mAdInfo));
        }
        // Impression and revenue fire as soon as prepare runs, whereas the SDK reports them once
        // the ad is actually shown; both listeners must be set beforehand.
        mEventListener.onAdImpressed(view, mAdInfo);
        mRevenueListener.onAdRevenuePaid(mAdInfo);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Does nothing here; the SDK's destory releases the ad.
     */
    public void destory() {
    }
}
