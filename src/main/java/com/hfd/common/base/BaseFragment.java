/*
 * Gives each tab fragment a fixed start-up order: onCreateView inflates the subclass's layout,
 * then runs initView, initData and initClick. A subclass can rely on views found in initView being
 * ready in initData.
 */
package com.hfd.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates setLayout(), then calls initView, initData and initClick in that order.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView before any init method runs. fvbi reads it, so fvbi may only be called
     * from that point on.
     */
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayout(), container, false);
        initView();
        initData();
        initClick();
        return mRootView;
    }

    /**
     * Finds a view in this fragment's layout.
     */
    protected View fvbi(int id) {
        return mRootView.findViewById(id);
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();
}
