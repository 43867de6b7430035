package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.os.Bundle;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.R;

/**
 * The water twin of ElectFeeActivity: the province's residential water price, the usage and the
 * fee, from the backend's waterPrice calls.
 */
public class WaterFeeActivity extends ElectFeeActivity {
    {
        layout = R.layout.activity_water_fee;
        pricePath = "waterPrice";
        priceKey = "residentialWaterPrice";
        usageKey = "waterUsage";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.water_fee_province)).setText(getIntent().getStringExtra("province"));
    }
}
