/* Stand-in for the AnyThink ad SDK, an ad service that is not served here: loads complete at once. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /** The stand-in has nothing to set up. */
    public static void init(Context context, String appId, String appKey) {
    }
}
