package com.hfd.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Sets the layout from setLayout(), then calls setView, setData and setClick in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();
}
