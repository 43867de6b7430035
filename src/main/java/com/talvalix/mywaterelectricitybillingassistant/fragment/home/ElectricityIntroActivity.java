/*
 * Shows a static text layout, and its back button finishes the activity.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.app.Activity;
import android.os.Bundle;

import com.talvalix.mywaterelectricitybillingassistant.R;

/**
 * A page about how the electricity bill is worked out.
 */
public class ElectricityIntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_intro);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
