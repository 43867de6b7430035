/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.core.api;

import java.util.Map;

/** What an ad reports about itself: its placement, ecpm and the publisher's revenue. */
public class ATAdInfo {
    private final String placementId;
    private final double ecpm = 1.5;
    private final double publisherRevenue = ecpm / 1000;
    private Map<String, Object> extInfoMap;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + ", publisherRevenue=" + publisherRevenue + "}";
    }
}
