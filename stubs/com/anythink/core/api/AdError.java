/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
