package com.talvalix.mywaterelectricitybillingassistant;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its instance and the values the app reads everywhere.
 */
public class LCAppcation extends Application {
    /**
     * The price backend and the ad report server; the system properties backend.url and report.url
     * point them elsewhere.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "http://203.0.113.10:8086");
    public static final String REPORT_URL = System.getProperty("report.url", "https://center.adreport.example");

    public static String interstitialAdId = "b_interstitial_main";
    public static String naviteAdId = "b_native_main";
    public static String rewardVideoAdId = "b_reward_video_main";
    public static String umengKey = "umeng_app_key";
    public static String channelName = "official";
    public static String weishiAppId = "weishi_app_id";
    public static String oaid = "oaid_unknown";

    /** The ad switches, one boolean "ad_" + position each. */
    public static final String AD_PREFS = "ad_switch";

    private static LCAppcation instance;

    public static LCAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Whether the ad at this position may show; every position is off until switched on.
     */
    public boolean isShowAd(int position) {
        return getSharedPreferences(AD_PREFS, Context.MODE_PRIVATE).getBoolean("ad_" + position, false);
    }
}
