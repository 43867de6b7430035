package com.talvalix.mywaterelectricitybillingassistant;

import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.idle;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }

    /** The texts of the list's first row, laid out as ListView lays them out. */
    private static String firstRow(ListView list) {
        View row = list.getAdapter().getView(0, null, list);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.tv_serial, R.id.tv_province, R.id.tv_residential_price, R.id.tv_commercial_price}) {
            text.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private static ListView openPriceTab(MainActivity activity) {
        activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        idle();
        ListView list = activity.findViewById(R.id.lv_water_price);
        waitFor(() -> list.getCount() >= 2);
        return list;
    }

    @Test
    public void priceTabListsWaterThenElectricityPrices() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openPriceTab(activity);
        assertEquals("1 北京 5.0 9.5", firstRow(list));
        assertTrue(activity.findViewById(R.id.price_water_title).isShown());

        activity.findViewById(R.id.btn_electric_price).performClick();
        waitFor(() -> firstRow(list).endsWith("0.7939"));
        assertEquals("1 北京 0.4883 0.7939", firstRow(list));
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.price_elec_title).isShown());
        assertFalse(activity.findViewById(R.id.price_water_title).isShown());
        assertEquals("电价", ((TextView) activity.findViewById(R.id.price_type)).getText().toString());
        assertEquals("各省市电费价格", ((TextView) activity.findViewById(R.id.price_province_all)).getText().toString());
    }

    @Test
    public void priceTabListsEachProvinceOnceAfterTabSwitches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openPriceTab(activity);
        waitFor(() -> list.getCount() == 10);
        for (int round = 0; round < 3; round++) {
            for (int tab : new int[]{R.id.tab_navigation_bottom_wode, R.id.tab_navigation_bottom_pssb,
                    R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_wode}) {
                activity.findViewById(tab).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            openPriceTab(activity);
        }
        ListView shown = activity.findViewById(R.id.lv_water_price);
        waitFor(() -> shown.getCount() == 10);
        activity.findViewById(R.id.btn_electric_price).performClick();
        waitFor(() -> firstRow(shown).endsWith("0.7939"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(10, shown.getAdapter().getCount());
    }

    @Test
    public void provinceRangeTabMovesItsIndicator() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openPriceTab(activity);
        RadioButton all = activity.findViewById(R.id.price_province_all);
        RadioButton part = activity.findViewById(R.id.price_province_part);
        part.performClick();
        assertEquals(R.drawable.tab_indicator_arrow, shadowOf(part.getCompoundDrawables()[3]).getCreatedFromResId());
        assertEquals(R.drawable.tab_indicator_arrow_trans, shadowOf(all.getCompoundDrawables()[3]).getCreatedFromResId());

        // A change of price type puts the indicator back on "all".
        activity.findViewById(R.id.btn_electric_price).performClick();
        assertTrue(all.isChecked());
        assertEquals(R.drawable.tab_indicator_arrow, shadowOf(all.getCompoundDrawables()[3]).getCreatedFromResId());
    }

    @Test
    public void homeElectricityPriceButtonOpensTheElectricityList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.home_elec_price).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.img_lilv).isSelected());
        assertTrue(((RadioButton) activity.findViewById(R.id.btn_electric_price)).isChecked());
        ListView list = activity.findViewById(R.id.lv_water_price);
        waitFor(() -> list.getCount() >= 2 && firstRow(list).endsWith("0.7939"));
    }
}
