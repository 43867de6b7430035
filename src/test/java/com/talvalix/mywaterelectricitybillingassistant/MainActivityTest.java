/*
 * Checks MainActivity's start-up state and its bottom navigation. The home page comes first with
 * four visible tabs. Each tab then moves the ViewPager2 to its page, selects only its own icon and
 * turns only its own label black. The four arrays below are parallel by index: tab i, icon i,
 * label i and page view i all describe one page. Adding a tab therefore means extending all four
 * arrays in the same order.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] TABS = {R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_lilv,
            R.id.tab_navigation_bottom_pssb, R.id.tab_navigation_bottom_wode};
    private static final int[] ICONS = {R.id.img_rili, R.id.img_lilv, R.id.img_pssb, R.id.img_wode};
    private static final int[] LABELS = {R.id.tv_rili, R.id.tv_lilv, R.id.tv_pssb, R.id.tv_wode};
    /** A view each page alone has. */
    private static final int[] PAGES = {R.id.home_text_1, R.id.lv_water_price, R.id.rv, R.id.tv_version};

    /**
     * Idling after setup runs the work the activity posted to the main looper, so the first page
     * is in place before any view is checked.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsHomeWithFourTabs() {
        MainActivity activity = start();
        // The tests rely on LCAppcation being the application, because they use its BASE_URL and
        // AD_PREFS constants.
        assertTrue(activity.getApplication() instanceof LCAppcation);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.water_count).isShown());
        assertEquals("夏季用电安全须知", ((TextView) activity.findViewById(R.id.home_text_1)).getText().toString());
        for (int tab : TABS) {
            assertTrue(activity.findViewById(tab).isShown());
        }
        // The home tab's icon starts out selected, and the price tab's label text is checked as
        // well.
        assertTrue(activity.findViewById(R.id.img_rili).isSelected());
        assertEquals("价格", ((TextView) activity.findViewById(R.id.tv_lilv)).getText().toString());
        // Polls until UMConfigure reports its initialisation as done, rather than checking once.
        AppTestSupport.waitFor(() -> UMConfigure.getInitStatus());
    }

    @Test
    public void eachTabShowsItsPageAndSelectsItsIcon() {
        MainActivity activity = start();
        int startColour = ((TextView) activity.findViewById(R.id.tv_rili)).getCurrentTextColor();
        // The order 1, 2, 3, 0 visits every other tab first and ends on home, so the final round
        // checks that returning restores the home state.
        for (int i : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, ((ViewPager2) activity.findViewById(R.id.id_viewpager)).getCurrentItem());
            View page = activity.findViewById(PAGES[i]);
            // The view in PAGES[i] exists only once its page is created, so a null here means the
            // tab did not bring its page in.
            assertTrue("page " + i, page != null && page.isShown());
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, ((ImageView) activity.findViewById(ICONS[j])).isSelected());
                int colour = ((TextView) activity.findViewById(LABELS[j])).getCurrentTextColor();
                // Black marks the selected label: for each tab, only the matching label equals
                // R.color.black.
                assertEquals(i == j, colour == activity.getColor(R.color.black));
            }
        }
        // Back on home, its label has the colour it had at the start.
        assertEquals(startColour, ((TextView) activity.findViewById(R.id.tv_rili)).getCurrentTextColor());
        // The price tab, selected earlier, must have given up its icon selection.
        assertFalse(activity.findViewById(R.id.img_lilv).isSelected());
    }
}
