/*
 * Lists tool groups, and each row shows the group's type as a title above its own nested
 * two-column grid of tools. Each bind builds a fresh ToolAdapter over that group's tools. It also
 * attaches a click listener that opens WebActivity with the chosen tool's url and name as the url
 * and title extras.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfd.common.activity.WebActivity;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.bean.ToolBean;

import java.util.List;

public class ToolHeadAdapter extends BaseQuickAdapter<ToolBean.Data, BaseViewHolder> {
    public ToolHeadAdapter(List<ToolBean.Data> list) {
        super(R.layout.item_tool_head, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ToolBean.Data data) {
        baseViewHolder.setText(R.id.tv_name, data.getType());
        RecyclerView rv = baseViewHolder.findView(R.id.rv);
        // The layout manager and the adapter are replaced on every bind, because a recycled row
        // may still hold the grid of another group.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ToolAdapter toolAdapter = new ToolAdapter(data.getTools());

        rv.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The tool is looked up in the nested adapter's current data when the click
                // happens, using the position inside that grid.
                intent.putExtra("url", toolAdapter.getData().get(position).getUrl());
                intent.putExtra("title", toolAdapter.getData().get(position).getName());
                getContext().startActivity(intent);

            }
        });
    }
}
