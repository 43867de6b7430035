/*
 * Binds each tool entry to the item_tool layout and writes only its name into tv_name. Whatever
 * code creates this adapter attaches the click handling, as the grouped tool list does.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.bean.ToolBean;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolBean.Data.Tools, BaseViewHolder> {
    public ToolAdapter(List<ToolBean.Data.Tools> list) {
        super(R.layout.item_tool, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ToolBean.Data.Tools tools) {
        baseViewHolder.setText(R.id.tv_name, tools.getName());
    }
}
