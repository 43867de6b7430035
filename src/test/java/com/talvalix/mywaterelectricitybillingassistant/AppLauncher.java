/*
 * Starts the app the way a device launcher would: it turns on the ad positions named in the "ads"
 * system property, asks the package manager for the launch intent, and builds that activity with
 * Robolectric. It lets the app settle for a while, then prints every visible piece of text on the
 * first screen. print walks the view tree depth first and skips hidden branches, so output follows
 * layout order.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would: the stub server, then the manifest's launcher activity, and
 * prints what the first screen shows. Run it with mvn test -Dtest=AppLauncher [-Dads=0,1,...].
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        System.out.println("stub server on port " + AppTestSupport.SERVER.getPort());
        // The default empty string splits into one empty entry, which the isEmpty check skips.
        // With -Dads=0,41, positions 0 and 41 are switched on. A non-numeric entry makes parseInt
        // throw and stops the launch.
        for (String position : System.getProperty("ads", "").split(",")) {
            if (!position.isEmpty()) {
                AppTestSupport.adsOn(Integer.parseInt(position.trim()));
            }
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the launcher activity only as a class name, so it is loaded by
        // reflection and cast unchecked.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each of the 30 rounds advances 100 ms of main-looper time and sleeps 50 ms of real time.
        // That gives delayed tasks 3 s of looper time and gives network worker threads about 1.5 s
        // to answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with all of its children.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty TextView text is printed, indented two spaces. Buttons are TextViews, so
        // their labels appear too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
