/*
 * Fills a self-rendered native ad's view with text from the ad's material, then tells the prepare
 * info which views are which.
 */
package com.talvalix.mywaterelectricitybillingassistant.ad.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.mywaterelectricitybillingassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills layout_native_self with a self-rendered ad's material and registers its views.
 */
public class SelfRenderViewUtil {

    /**
     * selfRenderView must contain the four ids looked up below, or findViewById returns null and
     * the setText calls fail.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_install_btn);
        View closeView = selfRenderView.findViewById(R.id.native_ad_close);

        titleView.setText(adMaterial.getTitle());
        descView.setText(adMaterial.getDescriptionText());
        ctaView.setText(adMaterial.getCallToActionText());

        // Title, description and call-to-action text all go into the click list, so tapping any of
        // them counts as an ad click. The close view is registered on its own and is not in this
        // list.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(titleView);
        clickViewList.add(descView);
        clickViewList.add(ctaView);
        nativePrepareInfo.setTitleView(titleView);
        nativePrepareInfo.setDescView(descView);
        nativePrepareInfo.setCtaView(ctaView);
        nativePrepareInfo.setCloseView(closeView);
        nativePrepareInfo.setClickViewList(clickViewList);
    }
}
