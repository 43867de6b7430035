/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATAdInfo adInfo);
}
