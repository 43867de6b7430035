/*
 * Shows province names in a RecyclerView and tracks one selected row, drawn black and bold while
 * the others are grey and normal. Tapping a row stores its position as the selection and redraws
 * every row, so the previous choice loses its highlight. Other code can read or set the same
 * index.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.mywaterelectricitybillingassistant.R;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {
    private List<String> provinceList;
    /**
     * -1 matches no position, so no row is highlighted at the start.
     */
    private int selectedIndex = -1;
    public ProvinceAdapter(List<String> provinceList) {
        this.provinceList = provinceList;
    }
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载省份item布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_province, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String province = provinceList.get(position);
        holder.tvProvince.setText(province);
        if (position == selectedIndex) {
            holder.tvProvince.setTextColor(Color.BLACK);
            holder.tvProvince.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tvProvince.setTextColor(Color.parseColor("#888888"));
            holder.tvProvince.setTypeface(null, Typeface.NORMAL);
        }
        // The listener is set again on each bind because a recycled item view may now show a
        // different position.
        holder.itemView.setOnClickListener(v -> setSelectedIndex(position));
    }
    @Override
    public int getItemCount() {
        return provinceList.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProvince;
        ViewHolder(View view) {
            super(view);
            tvProvince = view.findViewById(R.id.tv_province);
        }
    }
}
