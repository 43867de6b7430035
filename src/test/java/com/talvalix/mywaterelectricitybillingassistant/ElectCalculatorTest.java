/*
 * Drives the electricity calculator under Robolectric. The path runs from the home screen's entry,
 * through the province picker sheet and the usage field, to the fee screen, which fills in price
 * and fee from the stub backend's reply. Robolectric records the intents that screens start
 * instead of launching them, so each next screen is built by hand from the recorded intent. Input
 * errors are checked through the latest toast and by no further activity having been started.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.idle;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.pickProvince;
import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.mywaterelectricitybillingassistant.fragment.home.ElectCalculatorActivity;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.ElectFeeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElectCalculatorTest {

    /**
     * Reading the port forces AppTestSupport's static initializer to run, so the stub server
     * listens on the backend setting's port before any activity sends a request. The returned
     * value itself is not used.
     */
    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }

    /**
     * Reads a TextView's current text as a String. HomeEntriesTest and ToolsAndMineTest import
     * this helper too, so a change here reaches them as well.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void validInputOpensFeeWithServersPriceAndFee() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.elec_count).performClick();
        // The home tap only records the intent. Building the calculator from that intent keeps any
        // extras the home screen put in.
        Intent calculator = shadowOf(main).getNextStartedActivity();
        assertEquals(ElectCalculatorActivity.class.getName(), calculator.getComponent().getClassName());
        ElectCalculatorActivity activity = Robolectric.buildActivity(ElectCalculatorActivity.class, calculator).setup().get();
        // Index 0 of province_list must be the province asserted on the next line, so reordering
        // that list breaks this test.
        pickProvince(activity, 0);
        assertEquals("北京", text(activity, R.id.tv_selected_province));
        ((TextView) activity.findViewById(R.id.elec_diff)).setText("100");
        activity.findViewById(R.id.btn_calculate).performClick();

        Intent fee = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectFeeActivity.class.getName(), fee.getComponent().getClassName());
        ElectFeeActivity feeActivity = Robolectric.buildActivity(ElectFeeActivity.class, fee).setup().get();
        // Price and fee arrive from the server asynchronously. The test runs the main looper until
        // both fields are filled, rather than asserting straight after setup.
        waitFor(() -> !text(feeActivity, R.id.tv_price).isEmpty() && !text(feeActivity, R.id.tv_fee).isEmpty());
        assertEquals("0.4883", text(feeActivity, R.id.tv_price));
        assertEquals("100", text(feeActivity, R.id.tv_amount));
        // Worked example: 100 units at the stub's price of 0.4883 gives 48.83.
        assertEquals("48.83", text(feeActivity, R.id.tv_fee));
    }

    @Test
    public void missingProvinceOrBadUsageGivesItsToast() {
        // Built with no intent, so no province is selected. The first calculate is refused for the
        // missing province even though the usage is valid.
        ElectCalculatorActivity activity = Robolectric.buildActivity(ElectCalculatorActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.elec_diff)).setText("100");
        activity.findViewById(R.id.btn_calculate).performClick();
        assertEquals("请选择省份地区", ShadowToast.getTextOfLatestToast());

        pickProvince(activity, 2);
        // A non-number and zero must both give the same toast. Each usage is passed as the
        // assertion message, so a failure names the input that slipped through.
        for (String usage : new String[]{"abc", "0"}) {
            ((TextView) activity.findViewById(R.id.elec_diff)).setText(usage);
            activity.findViewById(R.id.btn_calculate).performClick();
            assertEquals(usage, "请输入正确的数字", ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused attempts may have started the fee screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelKeepsNoProvinceAndRowTapMarksTheRow() {
        ElectCalculatorActivity activity = Robolectric.buildActivity(ElectCalculatorActivity.class).setup().get();
        // The sheet is opened by hand instead of through pickProvince, so a row can be tapped
        // without confirming it.
        activity.findViewById(R.id.layout_province).performClick();
        idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ProvincePickerSheet")).getDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv_province_list);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Read as ARGB, the tapped row turns opaque black while the untapped first row stays grey.
        assertEquals(0xFF000000, ((TextView) rv.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        assertEquals(0xFF888888, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
        // Cancel discards the tapped row, so the activity's province text stays empty.
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals("", text(activity, R.id.tv_selected_province));
    }

    @Test
    public void feeScreenShowsTheServersMsgForAnUnknownProvince() {
        // The fee screen reads its input only from the "province" and "electricityUsage" extras,
        // so it can be started without the calculator. The server answers an unknown province with
        // a message, and the screen shows that message as a toast.
        Intent intent = new Intent().putExtra("province", "火星").putExtra("electricityUsage", "10");
        Robolectric.buildActivity(ElectFeeActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到省份：火星", ShadowToast.getTextOfLatestToast());
    }
}
