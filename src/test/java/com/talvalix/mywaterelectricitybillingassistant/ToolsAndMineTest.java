/*
 * Checks the tools tab and the mine tab. The tools tab shows two groups, each holding its own
 * nested list of tools. Tapping a tool opens WebActivity with the tool's name as its title and the
 * tool's page requested in the WebView. The mine tab shows the app's version text.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static com.talvalix.mywaterelectricitybillingassistant.AppTestSupport.idle;
import static com.talvalix.mywaterelectricitybillingassistant.ElectCalculatorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsAndMineTest {

    @Test
    public void toolsTabListsGroupsAndATapOpensTheTool() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_navigation_bottom_pssb).performClick();
        idle();
        RecyclerView groups = activity.findViewById(R.id.rv);
        // The outer list holds exactly two groups.
        assertEquals(2, groups.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = groups.findViewHolderForAdapterPosition(0);
        assertEquals("生活缴费", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        // The group row contains its own RecyclerView with the same id, so it is looked up from
        // the row view. Looking it up from the activity would return the outer list.
        RecyclerView tools = first.itemView.findViewById(R.id.rv);
        // The tool rows are plain TextViews, and position 1 of the first group is the tool this
        // test opens.
        RecyclerView.ViewHolder tool = tools.findViewHolderForAdapterPosition(1);
        assertEquals("南方电网", ((TextView) tool.itemView).getText().toString());

        tool.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, whose extras carry the title shown and the address the
        // WebView loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("南方电网", text(web, R.id.webview_title_tv));
        // Robolectric's WebView shadow fetches nothing; it only records the last URL asked for,
        // and that URL is what is compared.
        assertEquals("https://www.csg.cn/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.webview_back).performClick();
        // The back button finishes the web page itself.
        assertTrue(web.isFinishing());
    }

    @Test
    public void mineTabShowsTheVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        idle();
        // The mine page shows a fixed version label.
        assertEquals("V1.0", text(activity, R.id.tv_version));
    }
}
