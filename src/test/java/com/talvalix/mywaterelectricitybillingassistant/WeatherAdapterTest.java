/*
 * Binds four forecast days parsed by Gson to WeatherAdapter in a Robolectric activity, then checks
 * each row's day label, icon resource and month-day text, plus the first row's temperature range.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvalix.mywaterelectricitybillingassistant.bean.Weather7DayList;
import com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter.WeatherAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WeatherAdapterTest {

    @Test
    public void rowsShowDayLabelsIconsAndMonthDay() {
        // Gson's default lenient reading accepts the unquoted keys and single quotes used here.
        Weather7DayList.Data[] days = new Gson().fromJson("["
                + "{weather:'晴',lowest:'20',highest:'30',week:'星期一',date:'2024-08-05'},"
                + "{weather:'多云转晴',lowest:'21',highest:'31',week:'星期二',date:'2024-08-06'},"
                + "{weather:'小雨',lowest:'22',highest:'29',week:'星期三',date:'2024-08-07'},"
                + "{weather:'阴',lowest:'23',highest:'28',week:'星期四',date:'2024-08-08'}]", Weather7DayList.Data[].class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new WeatherAdapter(Arrays.asList(days)));
        activity.setContentView(rv);
        // Runs the posted layout pass so the rows are bound; otherwise the holder lookups below
        // find nothing.
        shadowOf(activity.getMainLooper()).idle();

        // Three relative labels padded with three spaces, then the fourth day's week text as
        // given; the second day's weather text contains the first's yet expects the duoyun icon,
        // not qingtian.
        String[] weeks = {"今天   ", "明天   ", "后天   ", "星期四"};
        int[] icons = {R.mipmap.img_tianqi_qingtian, R.mipmap.img_tianqi_duoyun, R.mipmap.img_tianqi_yu, R.mipmap.img_tianqi_yingtian};
        String[] dates = {"08-05", "08-06", "08-07", "08-08"};
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            assertEquals(weeks[i], ((TextView) row.itemView.findViewById(R.id.tv_week)).getText().toString());
            assertEquals(dates[i], ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
            ImageView icon = row.itemView.findViewById(R.id.iv_weather);
            // Compares the resource id the drawable was loaded from, not its pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Lowest and highest joined by a spaced hyphen: 20 and 30 give this text.
        assertEquals("20 - 30", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_temp)).getText().toString());
    }
}
