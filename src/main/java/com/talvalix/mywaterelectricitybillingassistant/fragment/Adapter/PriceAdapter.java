/*
 * Feeds a list widget with rows of province prices, showing either the water list or the
 * electricity list depending on the type flag. getCount, getItem and getView all branch on that
 * same flag, so they read from the same list, and setType switches the flag and asks the widget to
 * redraw. Each row comes from the price_item layout and keeps a Holder in its tag, so a recycled
 * row skips the view lookups.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.bean.ElectPriceBean;
import com.talvalix.mywaterelectricitybillingassistant.bean.WaterPriceBean;

import java.util.List;

public class PriceAdapter extends BaseAdapter {
    /**
     * 0 selects the water list, and any other value selects the electricity list.
     */
    private int type =0;
    private Context mContext;
    private List<WaterPriceBean.WaterPrice> mWaterPriceList;
    private List<ElectPriceBean.ElectPrice> mElectPriceList;

    public PriceAdapter(Context context, List<WaterPriceBean.WaterPrice> waterPriceList, List<ElectPriceBean.ElectPrice> electPriceList) {
        mContext = context;
        mWaterPriceList = waterPriceList;
        mElectPriceList = electPriceList;
    }
    /**
     * Caches the four text views of one row so that a reused row does not search its layout again.
     */
    class Holder{
        private final TextView tvSerial;
        private final TextView tvProvince;
        private final TextView tvResidentialPrice;
        private final TextView tvCommercialPrice;

        Holder(View view) {
            tvSerial = view.findViewById(R.id.tv_serial);
            tvProvince = view.findViewById(R.id.tv_province);
            tvResidentialPrice = view.findViewById(R.id.tv_residential_price);
            tvCommercialPrice = view.findViewById(R.id.tv_commercial_price);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // Holder is stored as the tag; otherwise that stored Holder is read back.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.price_item, parent, false);
             holder = new Holder(convertView);
             convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        if (type == 0){

            WaterPriceBean.WaterPrice waterPrice = mWaterPriceList.get(position);
            // The serial is one-based, so position 0 shows 1 and position 4 shows 5.
            holder.tvSerial.setText(String.format("%s", position + 1));
            holder.tvProvince.setText(waterPrice.getProvince());
            holder.tvResidentialPrice.setText(String.format("%s", waterPrice.getResidentialWaterPrice()));
            holder.tvCommercialPrice.setText(String.format("%s", waterPrice.getCommercialWaterPrice()));
        }else {

            ElectPriceBean.ElectPrice electPrice = mElectPriceList.get(position);
            holder.tvSerial.setText(String.format("%s", position + 1));
            holder.tvProvince.setText(electPrice.getProvince());
            holder.tvResidentialPrice.setText(String.format("%s", electPrice.getResidentialPrice()));
            holder.tvCommercialPrice.setText(String.format("%s", electPrice.getCommercialPrice()));

        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for an index in it.
        if (type == 0){
            return mWaterPriceList != null ? mWaterPriceList.size() : 0;
        }else {
            return mElectPriceList != null ? mElectPriceList.size() : 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (type == 0){
            return mWaterPriceList != null ? mWaterPriceList.get(position) : 0;
        }else {
            return mElectPriceList != null ? mElectPriceList.get(position) : 0;
        }

    }

    /**
     * notifyDataSetChanged makes the widget call getCount and getView again, so the rows switch
     * lists at once.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }



}
