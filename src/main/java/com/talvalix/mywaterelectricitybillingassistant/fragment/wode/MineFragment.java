/*
 * Shows the installed version name on the mine tab, prefixed with "V".
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.wode;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.hfd.common.base.BaseFragment;
import com.talvalix.mywaterelectricitybillingassistant.R;

/**
 * The mine tab: shows the app's version.
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        try {
            // Flags 0 asks for the basic package info, which is enough for versionName. A version
            // name of "1.2" is shown as "V1.2".
            String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            ((TextView) fvbi(R.id.tv_version)).setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the version label keeps the text its layout
            // gives it.
            e.printStackTrace();
        }
    }

    @Override
    protected void initClick() {
    }
}
