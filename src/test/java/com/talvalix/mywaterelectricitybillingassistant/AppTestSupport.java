package com.talvalix.mywaterelectricitybillingassistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Starts the stub server once where the app's backend setting points (the build sets it), waits
 * on the main looper for what the app does with its replies, and acts as a user would.
 */
public final class AppTestSupport {
    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            return new StubServer(URI.create(LCAppcation.BASE_URL).getPort(), "stubs/backend/prices.csv");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the province at this index of province_list through the calculator's picker sheet. */
    public static void pickProvince(FragmentActivity activity, int index) {
        activity.findViewById(R.id.layout_province).performClick();
        idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProvincePickerSheet")).getDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv_province_list);
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** Switches the ad positions on in the app's own preferences. */
    public static void adsOn(int... positions) {
        for (int position : positions) {
            RuntimeEnvironment.getApplication().getSharedPreferences(LCAppcation.AD_PREFS, Context.MODE_PRIVATE)
                    .edit().putBoolean("ad_" + position, true).commit();
        }
    }
}
