package com.talvalix.mywaterelectricitybillingassistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Starts the stub server once, points the app's backend and report settings at it, and waits on
 * the main looper for what the app does with its replies.
 */
public final class Backend {
    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            StubServer server = new StubServer(0, "stubs/backend/prices.csv");
            String url = "http://127.0.0.1:" + server.getPort();
            System.setProperty("backend.url", url);
            System.setProperty("report.url", url);
            return server;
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

    /** Switches the ad positions on in the app's own preferences. */
    public static void adsOn(int... positions) {
        for (int position : positions) {
            RuntimeEnvironment.getApplication().getSharedPreferences(LCAppcation.AD_PREFS, Context.MODE_PRIVATE)
                    .edit().putBoolean("ad_" + position, true).commit();
        }
    }
}
