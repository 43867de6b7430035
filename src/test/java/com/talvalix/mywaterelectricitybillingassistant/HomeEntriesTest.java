/*
 * Checks the home page's other entries: the water calculator through to its fee screen, the intro
 * page, and the three article links. Each test starts MainActivity, taps one entry, and builds the
 * target activity from the intent Robolectric recorded, as the open helper does. The water fee
 * screen fills in price and fee from the shared stub server's reply, so that test waits on the
 * main looper. The other pages are checked for their title and for a back button that finishes
 * them.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.idle;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.pickProvince;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.waitFor;
import static com.talvalix.mywaterelectricitybillingassistant.ElectCalculatorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.fragment.home.ElectricityIntroActivity;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.InfoActivity;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.WaterCalculatorActivity;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.WaterFeeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

    /**
     * Touching the port starts the shared stub server before any screen asks it for prices.
     */
    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }

    /** Taps the home entry and starts the activity it asks for. */
    private static Activity open(int entry, Class<? extends Activity> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, which the article test below relies
        // on.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void waterCountWorksOutTheWaterFee() {
        WaterCalculatorActivity activity = (WaterCalculatorActivity) open(R.id.water_count, WaterCalculatorActivity.class);
        // Index 0 gives the first province, which the fee screen must show back.
        pickProvince(activity, 0);
        ((TextView) activity.findViewById(R.id.water_diff)).setText("0");
        activity.findViewById(R.id.btn_calculate).performClick();
        // A usage of zero is refused with the same toast as on the electricity calculator.
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.water_diff)).setText("12");
        activity.findViewById(R.id.btn_calculate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaterFeeActivity.class.getName(), intent.getComponent().getClassName());
        Activity fee = Robolectric.buildActivity(WaterFeeActivity.class, intent).setup().get();
        // Both fields come from the server's reply, so the test waits until neither is empty.
        waitFor(() -> !text(fee, R.id.tv_price).isEmpty() && !text(fee, R.id.tv_fee).isEmpty());
        assertEquals("北京", text(fee, R.id.water_fee_province));
        assertEquals("5.0", text(fee, R.id.tv_price));
        assertEquals("12", text(fee, R.id.tv_amount));
        // Worked example: 12 units at the stub's water price of 5.0 gives 60.0.
        assertEquals("60.0", text(fee, R.id.tv_fee));
    }

    @Test
    public void accountingOpensTheIntroPage() {
        Activity intro = open(R.id.home_accounting, ElectricityIntroActivity.class);
        assertEquals("电费是怎么算出来的", text(intro, R.id.tv_title));
        intro.findViewById(R.id.iv_back).performClick();
        // The back button finishes the intro page itself.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void eachHomeTextOpensItsArticle() {
        // The two arrays line up by index: each entry id is paired with the title its article must
        // show.
        int[] texts = {R.id.home_text_1, R.id.home_text_2, R.id.home_text_3};
        String[] titles = {"夏季用电安全须知", "高温天气下电力设施维护要点", "家庭夏季防触电小贴士"};
        for (int i = 0; i < 3; i++) {
            Activity info = open(texts[i], InfoActivity.class);
            assertEquals(titles[i], text(info, R.id.tv_title));
            // The content must be longer than 20 characters and exactly equal to the intent's
            // "content" extra, so the page shows the text it was handed.
            assertTrue(text(info, R.id.tv_content).length() > 20);
            assertEquals(info.getIntent().getStringExtra("content"), text(info, R.id.tv_content));
            info.findViewById(R.id.iv_back).performClick();
            assertTrue(info.isFinishing());
        }
    }
}
