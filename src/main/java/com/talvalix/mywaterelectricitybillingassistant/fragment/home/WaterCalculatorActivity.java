/*
 * Collects a province, picked in a ProvincePickerSheet, and a water usage typed into a text field.
 * The calculate button checks both before starting WaterFeeActivity with them as the extras
 * "province" and "waterUsage". The picker's callback is the only place the province field and its
 * label change, so an empty label means no province has been picked yet.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.utils.Utils;
import com.talvalix.mywaterelectricitybillingassistant.view.ProvincePickerSheet;

import java.util.Arrays;

/**
 * Screen that collects a province and a water usage and opens WaterFeeActivity.
 */
public class WaterCalculatorActivity extends FragmentActivity implements View.OnClickListener {
    private TextView mWaterDiff;
    private TextView mProvinceText;
    /**
     * Built once in onCreate and shown again on every tap of the province row.
     */
    private ProvincePickerSheet sheet;
    /**
     * Set only by the picker callback. It holds the same text as mProvinceText.
     */
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_calculator);
        mProvinceText = findViewById(R.id.tv_selected_province);
        mWaterDiff = findViewById(R.id.water_diff);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.layout_province).setOnClickListener(this);
        findViewById(R.id.btn_calculate).setOnClickListener(this);
        // The lambda's parameter hides the field, so the field is written through this.province.
        sheet = new ProvincePickerSheet(Arrays.asList(getResources().getStringArray(R.array.province_list)), province -> {
            this.province = province;
            mProvinceText.setText(province);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_province:
                sheet.show(getSupportFragmentManager(), "ProvincePickerSheet");
                break;
            case R.id.btn_calculate:
                // An empty label means the picker has never confirmed a selection. A toast is
                // shown and nothing starts.
                if (mProvinceText.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请选择省份地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                String waterUsage = mWaterDiff.getText().toString();
                // isPositiveNumber accepts "12" or "0.5" and rejects "0", "-3" or "abc". It trims
                // before checking, but the untrimmed text is what goes into the extra.
                if (!Utils.isPositiveNumber(waterUsage)) {
                    Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, WaterFeeActivity.class);
                // WaterFeeActivity reads the usage under its usageKey "waterUsage" and shows the
                // "province" extra, so these keys must match its own.
                intent.putExtra("province", province);
                intent.putExtra("waterUsage", waterUsage);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
