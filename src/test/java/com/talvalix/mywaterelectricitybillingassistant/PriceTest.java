/*
 * Tests the price tab, which lists water or electricity prices per province, first against the
 * shared stub server and then against Gateway, a local proxy that can hold, reshape or fail the
 * backend's replies. Tests using Gateway route the app's backend URLs through it and hold replies
 * until the page reaches a chosen state. They then release the replies and count the answers
 * before checking the list, the toasts and any crash on an app thread. The helpers either open the
 * tab and wait for rows, or leave it through the other tabs until its fragment is gone. This lets
 * replies arrive after the page has been removed or recreated.
 */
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

import com.sun.net.httpserver.HttpServer;
import com.talvalix.mywaterelectricitybillingassistant.fragment.lilv.PriceFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    /**
     * Touching the port starts the shared stub server before the price page requests anything.
     */
    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }

    /** The texts of the list's first row, laid out as ListView lays them out. */
    private static String firstRow(ListView list) {
        // Asks the adapter for a fresh row view with no recycled view, so the text reflects the
        // adapter's current data even if the ListView has not laid out again.
        View row = list.getAdapter().getView(0, null, list);
        StringBuilder text = new StringBuilder();
        // Serial, province, residential price and commercial price, joined by single spaces. For
        // the first stub water row this gives "1", the province, 5.0 and 9.5.
        for (int id : new int[]{R.id.tv_serial, R.id.tv_province, R.id.tv_residential_price, R.id.tv_commercial_price}) {
            text.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * One province with both its water and electricity prices, wrapped as a success reply. Either
     * price request answered with it yields a one-row list.
     */
    private static final String ONE_ROW = "{\"code\":200,\"msg\":\"查询成功\",\"data\":[{\"province\":\"北京\","
            + "\"residentialWaterPrice\":5.0,\"commercialWaterPrice\":9.5,\"residentialPrice\":0.4883,\"commercialPrice\":0.7939}]}";

    /**
     * A gateway on this machine between the app and its backend: OkHttp takes it from the default
     * ProxySelector. It holds each request while hold is closed, then answers it with the status
     * and the body given for its path. It also keeps what a worker thread of the app crashed on.
     */
    private static final class Gateway implements AutoCloseable {
        /**
         * Filled by the default uncaught-exception handler that the constructor installs, so an
         * exception escaping any thread without its own handler is recorded here.
         */
        final List<Throwable> crashes = new CopyOnWriteArrayList<>();
        /**
         * Incremented only after the body is written and the exchange is closed, so each count is
         * a reply the app could already read.
         */
        final AtomicInteger answered = new AtomicInteger();
        /**
         * A count of zero lets requests pass straight through. A test swaps in a latch of one
         * before triggering requests, then counts it down to release them all at once. The field
         * is volatile and read as each request arrives, so a swap affects later requests without
         * restarting the server.
         */
        volatile CountDownLatch hold = new CountDownLatch(0);
        /**
         * Saved, like the handler below, so that close can restore the JVM-wide defaults this
         * gateway replaces.
         */
        private final ProxySelector previous = ProxySelector.getDefault();
        private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        private final HttpServer server;

        Gateway(int status, Function<String, String> body) throws IOException {
            // Port 0 lets the system pick a free port; the proxy below uses whatever address was
            // bound.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached pool gives each held request its own thread, so one request waiting on hold
            // does not stop the others from arriving.
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", exchange -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    // HttpHandler.handle may only throw IOException, so an interrupted wait is
                    // wrapped in one.
                    throw new IOException(e);
                }
                // The body depends only on the request path, which lets a test answer water and
                // electricity requests differently.
                byte[] bytes = body.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
                // The status is independent of the body: a 200 can carry a failing code inside its
                // JSON, and a 502 can carry an HTML page.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
                answered.incrementAndGet();
            });
            server.start();
            Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getAddress());
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Only URLs under the app's backend base go through the gateway; every other
                    // URL connects directly.
                    return List.of(uri.toString().startsWith(LCAppcation.BASE_URL) ? proxy : Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            // This replaces a JVM-wide default, so close must always run; each test ensures this
            // with try-with-resources.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        }

        /** Waits until this many requests are answered and the app's worker threads had time to read them. */
        void awaitAnswered(int count) throws InterruptedException {
            // Polls because answers are counted on server threads. The count is cumulative over
            // the gateway's whole life and is never reset.
            while (answered.get() < count) {
                Thread.sleep(10);
            }
            // A fixed pause, not a signal: the app's threads get 300 ms to read each reply and
            // post to the main looper before the test asserts.
            Thread.sleep(300);
        }

        @Override
        public void close() {
            // Without these restores, later tests would keep routing requests to a stopped server
            // and recording crashes into a closed gateway.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            ProxySelector.setDefault(previous);
            server.stop(0);
        }
    }

    /** Goes through the other tabs until the price page is taken off the screen. */
    private static void leavePriceTab(MainActivity activity) {
        // Each tab gets 300 ms of looper time, so ViewPager2 can drop the price page. The
        // assertion checks that the PriceFragment was actually removed, not just hidden.
        for (int tab : new int[]{R.id.tab_navigation_bottom_wode, R.id.tab_navigation_bottom_pssb,
                R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_wode}) {
            activity.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PriceFragment));
    }

    private static ListView openPriceTab(MainActivity activity) {
        activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        idle();
        ListView list = activity.findViewById(R.id.lv_water_price);
        // Waits for at least two rows, so callers see a loaded list; tests that need the full
        // table check the exact count separately.
        waitFor(() -> list.getCount() >= 2);
        return list;
    }

    @Test
    public void priceTabListsWaterThenElectricityPrices() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openPriceTab(activity);
        // Water is the tab's default type, so the first row shows the water prices.
        assertEquals("1 北京 5.0 9.5", firstRow(list));
        assertTrue(activity.findViewById(R.id.price_water_title).isShown());

        activity.findViewById(R.id.btn_electric_price).performClick();
        waitFor(() -> firstRow(list).endsWith("0.7939"));
        assertEquals("1 北京 0.4883 0.7939", firstRow(list));
        // The stub's price table holds ten provinces.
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
        // The full table loads first, so any later count above ten would mean rows were added
        // twice.
        waitFor(() -> list.getCount() == 10);
        // Each round leaves the tab and comes back, which recreates the page and repeats its
        // requests. The count must still end at ten.
        for (int round = 0; round < 3; round++) {
            for (int tab : new int[]{R.id.tab_navigation_bottom_wode, R.id.tab_navigation_bottom_pssb,
                    R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_wode}) {
                activity.findViewById(tab).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            openPriceTab(activity);
        }
        // Looked up again because the page may have been recreated, which would leave the earlier
        // ListView stale.
        ListView shown = activity.findViewById(R.id.lv_water_price);
        waitFor(() -> shown.getCount() == 10);
        activity.findViewById(R.id.btn_electric_price).performClick();
        waitFor(() -> firstRow(shown).endsWith("0.7939"));
        // Extra looper time lets any late duplicate reply land before the count is checked.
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
        // Index 3 of getCompoundDrawables is the bottom drawable. The clicked button gets the
        // arrow and the other button gets the transparent one.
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
        // The home button switches the pager to the price page with electricity already chosen.
        activity.findViewById(R.id.home_elec_price).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.img_lilv).isSelected());
        assertTrue(((RadioButton) activity.findViewById(R.id.btn_electric_price)).isChecked());
        ListView list = activity.findViewById(R.id.lv_water_price);
        waitFor(() -> list.getCount() >= 2 && firstRow(list).endsWith("0.7939"));
    }

    @Test
    public void priceRepliesChangeTheListOnlyOnTheMainThread() throws Exception {
        // Every reply has status 200: the water path gets a failing code with a message, and
        // everything else gets ONE_ROW.
        try (Gateway gateway = new Gateway(200, path -> path.contains("water") ? "{\"code\":500,\"msg\":\"系统繁忙\"}" : ONE_ROW)) {
            // The latch is set before the activity is built, so both requests are parked until
            // released: water when the tab opens, electricity when the button is tapped.
            gateway.hold = new CountDownLatch(1);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
            idle();
            activity.findViewById(R.id.btn_electric_price).performClick();
            ListView list = activity.findViewById(R.id.lv_water_price);
            gateway.hold.countDown();
            // Two answers, one for the water request and one for the electricity request.
            gateway.awaitAnswered(2);
            // Until the main thread runs, the adapter still holds what the list was told of.
            assertEquals(list.getCount(), list.getAdapter().getCount());
            // The electricity reply refreshes the list itself; the water reply shows the server's msg.
            waitFor(() -> list.getCount() == 1);
            // The toast shows the msg field of the water reply.
            assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void priceTabOutlivesAnErrorPageInsteadOfPrices() throws Exception {
        // Both replies carry status 502: an HTML page for water and an empty body for the other
        // path. The tab must survive both with no recorded crash and an empty list.
        try (Gateway gateway = new Gateway(502, path -> path.contains("water") ? "<html><body>502 Bad Gateway</body></html>" : "")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
            idle();
            gateway.awaitAnswered(2);
            idle();
            assertEquals(List.of(), gateway.crashes);
            assertEquals(0, ((ListView) activity.findViewById(R.id.lv_water_price)).getCount());
        }
    }

    @Test
    public void priceRepliesAfterLeavingTheTabListEachProvinceOnce() throws Exception {
        try (Gateway gateway = new Gateway(200, path -> ONE_ROW)) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The replies come once the page is gone.
            gateway.hold = new CountDownLatch(1);
            activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
            idle();
            // The fragment is gone before the held replies are released, so reading them must not
            // throw on any thread.
            leavePriceTab(activity);
            gateway.hold.countDown();
            gateway.awaitAnswered(2);
            idle();
            assertEquals(List.of(), gateway.crashes);

            // The replies of an earlier visit come after the page is back.
            gateway.hold = new CountDownLatch(1);
            activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
            idle();
            leavePriceTab(activity);
            activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
            idle();
            gateway.hold.countDown();
            // Answers accumulate: two from the first part, two from the visit that was left, and
            // two from the current visit make six.
            gateway.awaitAnswered(6);
            idle();
            // ONE_ROW holds one province, so after both visits' replies land, the list must show
            // that province once, not once per reply.
            assertEquals(1, ((ListView) activity.findViewById(R.id.lv_water_price)).getAdapter().getCount());
            assertEquals(List.of(), gateway.crashes);
        }
    }
}
