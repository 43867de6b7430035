/*
 * Starts the ad SDK with this app's id and key.
 */
package com.talvalix.mywaterelectricitybillingassistant.ad.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class SDKUtil {
    private static final String APP_ID = "a_water_electricity";
    private static final String APP_KEY = "a_water_electricity_key";

    public static void initSDK(Context context) {
        // The application context is passed, not the caller's one.
        ATSDK.init(context.getApplicationContext(), APP_ID, APP_KEY);
    }
}
