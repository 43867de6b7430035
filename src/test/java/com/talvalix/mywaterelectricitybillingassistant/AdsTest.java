/*
 * Runs the app under Robolectric against the stub SERVER and checks the ads end to end. Each test
 * switches on some ad positions with adsOn, drives the screens, and advances the main looper with
 * idleFor so the delayed interstitials and reward video can fire. It then counts the impression
 * reports the server received. Every test first notes how many reports already exist, so each
 * count is relative to that starting number.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.SERVER;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.adsOn;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.idle;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.pickProvince;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.fragment.home.ElectCalculatorActivity;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.ElectFeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Blocks until the server holds at least count reports in total, not count new ones, which is
     * why callers pass before plus an offset.
     */
    private static void waitForReports(int count) {
        waitFor(() -> SERVER.getReports().size() >= count);
    }

    /** The native ad shown inside this page's root, or null. */
    private static String nativeAdTitle(View page) {
        // Returns null when the ad view is hidden, so waitFor can poll with a plain null check.
        View adView = page.findViewById(R.id.native_ad_view);
        return adView.isShown() ? ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString() : null;
    }

    @Test
    public void nativeAdsAndInterstitialsShowAndEachImpressionIsReported() {
        adsOn(0, 1, 2, 3, 41, 42);
        // Reports from earlier tests may already be on the server. All later counts are measured
        // from here.
        int before = SERVER.getReports().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> nativeAdTitle(activity.findViewById(R.id.water_count).getRootView()) != null);
        assertEquals("广告标题", nativeAdTitle(activity.findViewById(R.id.home_text_1).getRootView()));
        // One report for the home native ad, at index before.
        waitForReports(before + 1);
        String report = SERVER.getReports().get(before);
        // The "official" and "oaid_unknown" values match LCAppcation's default channelName and
        // oaid fields.
        assertTrue(report, report.contains("\"platform\":\"official\"") && report.contains("\"oaid\":\"oaid_unknown\"")
                && report.contains("\"ecpm\":\"1.5\""));

        // The start's interstitial shows after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Adding the interstitial's report makes two.
        waitForReports(before + 2);

        // The price tab: its own native ad, and a tab switch's interstitial.
        activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        // The price tab's list is only present once that page has been created, so its existence
        // is checked before its parent is searched for the native ad.
        waitFor(() -> activity.findViewById(R.id.lv_water_price) != null
                && nativeAdTitle((View) activity.findViewById(R.id.lv_water_price).getParent()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The price tab's native ad and the tab switch's interstitial add two more, for before + 4
        // in all.
        waitForReports(before + 4);
    }

    @Test
    public void closingTheNativeAdRemovesIt() {
        adsOn(41);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the native ad to show, then checks that a tap on its close view hides it.
        waitFor(() -> activity.findViewById(R.id.native_ad_view).isShown());
        activity.findViewById(R.id.native_ad_close).performClick();
        assertFalse(activity.findViewById(R.id.native_ad_view).isShown());
    }

    @Test
    public void feeOpensOnlyAfterTheRewardVideoPlaysToItsEnd() {
        adsOn(52);
        int before = SERVER.getReports().size();
        ElectCalculatorActivity activity = Robolectric.buildActivity(ElectCalculatorActivity.class).setup().get();
        // Picks the first province in the picker, so the calculator's province check passes.
        pickProvince(activity, 0);
        ((TextView) activity.findViewById(R.id.elec_diff)).setText("100");
        activity.findViewById(R.id.btn_calculate).performClick();
        // Right after the click no activity has started yet, because the fee page waits for the
        // reward video.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After one second of main-looper time the video has ended. The fee page then starts with
        // the typed usage, and one impression report arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent fee = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectFeeActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals("100", fee.getStringExtra("electricityUsage"));
        waitForReports(before + 1);
    }

    @Test
    public void withEveryPositionOffNoAdIsRequested() {
        int before = SERVER.getReports().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        // Advances past the delays used for the tab-switch interstitial and for the calculator
        // screen, so any ad request would have had time to report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Robolectric.buildActivity(ElectCalculatorActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(activity.findViewById(R.id.native_ad_view).isShown());
        // An unchanged count shows that no impression at all reached the server.
        assertEquals(before, SERVER.getReports().size());
    }
}
