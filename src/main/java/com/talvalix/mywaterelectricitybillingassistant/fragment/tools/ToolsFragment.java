/*
 * Fills the tools tab's list from the asset tools.json. initView gives the RecyclerView a vertical
 * LinearLayoutManager. Then initData, which BaseFragment always runs after initView, parses the
 * asset into a ToolBean and sets a ToolHeadAdapter over its groups.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.tools;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hfd.common.base.BaseFragment;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.bean.ToolBean;
import com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter.ToolHeadAdapter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The tools tab: the tool groups of the asset tools.json, each with its tools.
 */
public class ToolsFragment extends BaseFragment {
    private RecyclerView mRv;

    @Override
    protected int setLayout() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        mRv = (RecyclerView) fvbi(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        // The asset is read as UTF-8, and try-with-resources closes the reader whether parsing
        // succeeds or not.
        try (Reader reader = new InputStreamReader(getContext().getAssets().open("tools.json"), StandardCharsets.UTF_8)) {
            ToolBean toolBean = new Gson().fromJson(reader, ToolBean.class);
            mRv.setAdapter(new ToolHeadAdapter(toolBean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initClick() {
    }
}
