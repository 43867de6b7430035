/*
 * Binds each day of a weather list into the item_tianqi_list layout. Each row shows the weather
 * text, a low-to-high temperature range, an icon chosen from the weather text, a day label and a
 * date formatted by TimeUtil.getMDDay.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.bean.Weather7DayList;
import com.talvalix.mywaterelectricitybillingassistant.utils.TimeUtil;

import java.util.List;

public class WeatherAdapter extends BaseQuickAdapter<Weather7DayList.Data, BaseViewHolder> {
    public WeatherAdapter(List<Weather7DayList.Data> items) {
        super(R.layout.item_tianqi_list, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Weather7DayList.Data item) {
        holder.setText(R.id.tv_weather, item.getWeather());
        // The range shows the low value first, so a low of 3 and a high of 11 shows as 3 - 11.
        holder.setText(R.id.tv_temp, item.getLowest() + " - " + item.getHighest());

        // Only the first test needs an exact match; the others match a substring and are tried in
        // order, so a text holding both the cloudy and the rain words gets the cloudy icon. Text
        // that matches none of them also falls back to the cloudy icon.
        if (item.getWeather().equals("晴")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_qingtian);
        } else if (item.getWeather().contains("多云")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);
        } else if (item.getWeather().contains("雨")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yu);
        } else if (item.getWeather().contains("阴")) {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_yingtian);
        } else {
            holder.setImageResource(R.id.iv_weather, R.mipmap.img_tianqi_duoyun);
        }
        // The first three rows get fixed relative-day labels for today, tomorrow and the day
        // after; from the fourth row on, the item's own week value is shown.
        if (getItemPosition(item) == 0) {
            holder.setText(R.id.tv_week, "今天   ");
        } else if (getItemPosition(item) == 1) {
            holder.setText(R.id.tv_week, "明天   ");
        } else if (getItemPosition(item) == 2) {
            holder.setText(R.id.tv_week, "后天   ");
        }else {
            holder.setText(R.id.tv_week, item.getWeek());
        }
        holder.setText(R.id.tv_time, TimeUtil.getMDDay(item.getDate()));
    }
}
