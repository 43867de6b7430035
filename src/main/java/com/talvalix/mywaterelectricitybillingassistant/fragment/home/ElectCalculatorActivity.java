/*
 * Collects a province and an electricity usage figure, checks both, and opens ElectFeeActivity
 * with them as the "province" and "electricityUsage" extras. Before that screen opens, the
 * calculate button may first play a rewarded video. Navigation then waits for the
 * onRewardedVideoAdClosed callback of autoEventListener, and happens only if the
 * onRewardedVideoAdPlayEnd flag was set during playback. A separate interstitial is set up in
 * onCreate and shown after a short delay. Both ad paths record their placement ids in maps, and
 * onDestroy walks those maps to unregister the placements and then detaches listeners from any ad
 * instances that were created.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.talvalix.mywaterelectricitybillingassistant.LCAppcation;
import com.talvalix.mywaterelectricitybillingassistant.MainActivity;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SDKUtil;
import com.talvalix.mywaterelectricitybillingassistant.utils.Utils;
import com.talvalix.mywaterelectricitybillingassistant.view.ProvincePickerSheet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A single onClick handles the back, province and calculate views by switching on the view id, so
 * each clickable view set up in onCreate needs a case there.
 */
public class ElectCalculatorActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = ElectCalculatorActivity.class.getSimpleName();
    private TextView mElecDiff;
    private TextView mProvinceText;
    private ProvincePickerSheet sheet;
    /**
     * Null until the picker sheet's callback runs. The calculate button checks the shown province
     * text rather than this field, and this value is sent as the "province" extra.
     */
    private String province;
    /**
     * Created again on every calculate tap that passes the reward ad gate, and null before the
     * first such tap; isAdReady, the delayed show check and onDestroy all test it for null first.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Keys are the reward video placement ids registered with ATRewardVideoAutoAd, and the values
     * are always true. Only the keys are read, in onDestroy, to remove each placement.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Ties the two auto event callbacks together. It is cleared on each calculate tap and set when
     * playback ends, then read when the ad closes. For example, if the ad plays to the end and is
     * then closed, the flag is true and ElectFeeActivity opens; if it is closed before the end,
     * the flag stays false and the user stays here.
     */
    private boolean onRewardedVideoAdPlayEnd = false;
    /**
     * Set only when the interstitial gate in onCreate passes. Otherwise it stays null, which is
     * why onDestroy checks it before clearing listeners.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Interstitial counterpart of mAutoLoadPlacementIdMap: a placement id is put here in
     * initINAutoLoad and removed from ATInterstitialAutoAd in onDestroy.
     */
    private final Map<String, Boolean> mAutoLoadINPlacementIdMap = new HashMap<>();
    /**
     * Given to ATInterstitialAutoAd.init; it only logs auto-load success or failure and does not
     * trigger a show.
     */
    private final ATInterstitialAutoLoadListener autoLoadINListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };
    /**
     * Passed to ATInterstitialAutoAd.show in showINAd. Of its callbacks, only onInterstitialAdShow
     * does more than log: it hands the ad info to MainActivity.reportInfo.
     */
    private final ATInterstitialAutoEventListener autoINEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClicked:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + atAdInfo.toString());
            MainActivity.reportInfo(atAdInfo);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClose:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }


    };
    /**
     * The listener passed to ATRewardVideoAutoAd.show in showAd, and the only place where a
     * rewarded video leads on to ElectFeeActivity. The listener set in initRewardVideoAd only
     * logs.
     */
    final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
            // Impressions are reported when playback starts, whether or not the video is later
            // watched to the end.
            MainActivity.reportInfo(atAdInfo);
        }

        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + atAdInfo.toString());
            // Records that the full video was played; onRewardedVideoAdClosed reads this once the
            // ad is dismissed.
            onRewardedVideoAdPlayEnd = true;

        }

        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + atAdInfo.toString());
        }

        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());
            // If playback failed or the ad closed early, the flag is still false from the
            // calculate tap, so nothing opens and the user can tap again.
            if (onRewardedVideoAdPlayEnd) {
                Intent intent=new Intent(ElectCalculatorActivity.this, ElectFeeActivity.class);
                intent.putExtra("province",province);
                // The usage text is read again here when the ad closes, not taken from the value
                // checked at tap time.
                intent.putExtra("electricityUsage",mElecDiff.getText().toString());
                startActivity(intent);
            }

        }

        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
        }

        // Reward results only go to the log through printRewardInfo; granting the next screen
        // depends on the play end flag, not on this callback.
        public void onReward(ATAdInfo atAdInfo) {
            Log.e(TAG, "onReward:\n" + atAdInfo.toString());
            printRewardInfo("onReward rewardInfo", atAdInfo);
        }

        public void onRewardFailed(ATAdInfo atAdInfo) {
            Log.e(TAG, "onRewardFailed:\n" + atAdInfo.toString());
            printRewardInfo("onRewardFailed rewardInfo", atAdInfo);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + atAdInfo.toString() + "｜error：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + atAdInfo.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
            printRewardInfo("onAgainReward rewardInfo", atAdInfo);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
            printRewardInfo("onAgainRewardFailed rewardInfo", atAdInfo);
        }
    };
    /**
     * Given to ATRewardVideoAutoAd.init. Each successful auto-load refreshes the local extra for
     * the placement, so the user data string carries a new timestamp per load.
     */
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Uses the configured reward placement id instead of the placementId parameter, so
            // only that id receives the local extra.
            String adUnitId = LCAppcation.rewardVideoAdId;
            initPlacementIdLocalExtra(adUnitId);
            Log.i(TAG, "PlacementId:" + adUnitId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError errorCode) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elect_calculator);
        mProvinceText = findViewById(R.id.tv_selected_province);
        mElecDiff = findViewById(R.id.elec_diff);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.layout_province).setOnClickListener(this);
        findViewById(R.id.btn_calculate).setOnClickListener(this);
        // The sheet is built once from the province_list string array. Its callback both stores
        // the choice and shows it, which keeps the field and the label in step.
        sheet = new ProvincePickerSheet(Arrays.asList(getResources().getStringArray(R.array.province_list)), province -> {
            this.province = province;
            mProvinceText.setText(province);
        });


        // The interstitial is set up only when this gate passes; otherwise mInterstitialAd stays
        // null.
        if (LCAppcation.getInstance().isShowAd(6)) {
            initInterstitialAd();
            initINAutoLoad();
            isAdINReady();
            // Runs 1500 ms later on the looper of the thread that runs onCreate. It first records
            // entry into the "interstitial_ad_show_1" scenario, then shows through
            // ATInterstitialAutoAd only if the mInterstitialAd instance reports ready. If it is
            // not ready by then, no interstitial is shown and no retry is scheduled.
            new Handler().postDelayed(() -> {
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                if (mInterstitialAd.isAdReady()) {
                    showINAd();
                }
            }, 1500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_province:
                sheet.show(getSupportFragmentManager(), "ProvincePickerSheet");
                break;
            // Checks run in order: an empty province label shows a toast and stops, then a usage
            // string rejected by Utils.isPositiveNumber shows another toast and stops. Only input
            // that passes both reaches the ad or navigation step.
            case R.id.btn_calculate:
                // 执行测算逻辑
                if (mProvinceText.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请选择省份地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                String electricityUsage = mElecDiff.getText().toString();
                if (!Utils.isPositiveNumber(electricityUsage)) {
                    Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clears the flag so that a video finished on an earlier tap cannot let a later,
                // unfinished video open the result screen.
                onRewardedVideoAdPlayEnd = false;
                // When the reward gate fails, the else branch navigates at once with the usage
                // string that was just validated.
                if (LCAppcation.getInstance().isShowAd(52)) {
                    // The placement is registered for auto-loading before the instance is built
                    // and readiness is checked. All of this is set up again on every tap.
                    initAutoLoad();
                    initRewardVideoAd(LCAppcation.rewardVideoAdId);
                    this.isAdReady();
                    // Waits 1000 ms, records entry into "reward_video_ad_show_1", then shows only
                    // if the instance exists and reports ready. If it is not ready by then, the
                    // tap does nothing further and the user must press calculate again.
                    new Handler().postDelayed(() -> {
                        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                        if (mRewardVideoAd != null) {
                            if (mRewardVideoAd.isAdReady()) {
                                this.showAd();
                            }
                        }
                    }, 1000);
                } else {
                    Intent intent = new Intent(this, ElectFeeActivity.class);
                    intent.putExtra("province", province);
                    intent.putExtra("electricityUsage", electricityUsage);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters every auto-load placement this screen added, then detaches the four
        // listeners from each ad instance that exists, for the interstitial first and then the
        // reward video.
        super.onDestroy();
        for (Map.Entry<String, Boolean> entry : mAutoLoadINPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            ATInterstitialAutoAd.removePlacementId(placementId);
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            ATRewardVideoAutoAd.removePlacementId(placementId);
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }

    }

    /**
     * Builds the manually managed interstitial with a revenue listener, a logging ad listener and
     * a source status listener. onCreate reads its isAdReady in the delayed check.
     */
    private void initInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });
        mInterstitialAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * ATInterstitialAutoAd.init is called with a null second argument and the logging auto-load
     * listener. The placement is then recorded in the map so that onDestroy can remove it.
     */
    private void initINAutoLoad() {
        ATInterstitialAutoAd.init(this, null, autoLoadINListener);
        String adUnitId = LCAppcation.interstitialAdId;
        mAutoLoadINPlacementIdMap.put(adUnitId, true);
        ATInterstitialAutoAd.addPlacementId(adUnitId);
    }


    /**
     * The scenario id matches the one passed to ATInterstitial.entryAdScenario in onCreate, so the
     * entry and the show are attributed to the same scenario.
     */
    private ATShowConfig getATINShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        //Set the scenario ID.
        builder.scenarioId("interstitial_ad_show_1");
        //Set the custom field, can be combined with impression event to return value to use.
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Initializes the SDK through SDKUtil, stops if there is no interstitial instance, then sets
     * the native custom renderer and an empty local extra map before calling load.
     */
    private void loadINAd() {
        //Initialize the SDK using SDKUtil class.
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }

        Map<String, Object> localMap = new HashMap<>();
        //Set a custom form rendering class (NativeAd ad type support)
        mInterstitialAd.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(localMap);

        mInterstitialAd.load();
    }

    /**
     * Queries ATInterstitialAutoAd for the interstitial placement's ready state; the method is
     * void, so callers get no answer from it.
     */
    private void isAdINReady() {
        //Check the entry placement's status.
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);

    }

    /**
     * Shows through the auto-load API with autoINEventListener, so the show callback reports the
     * ad info. A fresh revenue listener object is created for each show.
     */
    private void showINAd() {
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getATINShowConfig(), autoINEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Each call replaces the previous instance reference with a new ATRewardVideoAd for the given
     * unit id, and attaches revenue, logging and source status listeners.
     */
    private void initRewardVideoAd(String adUnitId) {
        mRewardVideoAd = new ATRewardVideoAd(this, adUnitId);
        mRewardVideoAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

        // These callbacks, including close and play end, only log or print reward info. Navigation
        // happens only through autoEventListener.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {


            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + atAdInfo.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());


            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + atAdInfo.toString());

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
                printRewardInfo("onAgainReward rewardInfo", atAdInfo);

            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
                printRewardInfo("onAgainRewardFailed rewardInfo", atAdInfo);

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:\n" + entity.toString());
                printRewardInfo("onReward rewardInfo", entity);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());
                printRewardInfo("onRewardFailed rewardInfo", entity);
            }
        });
        mRewardVideoAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());

    }

    /**
     * Called on every gated calculate tap. Putting the same id into the map again keeps a single
     * entry, so onDestroy removes the placement once.
     */
    private void initAutoLoad() {
        ATRewardVideoAutoAd.init(this, null, autoLoadListener);

        //Add your placement ids for auto load.
        String adUnitId = LCAppcation.rewardVideoAdId;
        mAutoLoadPlacementIdMap.put(adUnitId, true);
        ATRewardVideoAutoAd.addPlacementId(adUnitId);

    }

    /**
     * Initializes the SDK through SDKUtil, returns if no reward instance exists yet, then sets
     * fixed user id and custom data extras before calling load.
     */
    private void loadAd() {
        //Initialize the SDK using SDKUtil class.
        SDKUtil.initSDK(this);
        if (mRewardVideoAd == null) {
            return;
        }
        Map<String, Object> localMap = new HashMap<>();
        //Set your user ID.
        localMap.put("user_id", "test_userid_001");
        //Add the custom data in the local extra map.
        localMap.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.load();
    }

    /**
     * Skips the query when no reward instance has been built. Otherwise it asks
     * ATRewardVideoAutoAd about the configured placement and returns nothing.
     */
    private void isAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        //Check the entry placement's status.
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);

    }

    /**
     * Shows through the auto-load API with autoEventListener, which sets the play end flag and
     * opens ElectFeeActivity on close.
     */
    private void showAd() {
        ATRewardVideoAutoAd.show(this, LCAppcation.rewardVideoAdId, getATShowConfig(), autoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * The scenario id matches the one passed to ATRewardVideoAd.entryAdScenario in the delayed
     * show check.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        //Set the scenario ID.
        builder.scenarioId("reward_video_ad_show_1");
        //Set the custom field, can be combined with impression event to return value to use.
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Static so that autoLoadListener can call it on any auto-load. The custom data is built as a
     * prefix, the unit id and the current time in milliseconds; for unit id "abc" at 1000 ms it
     * becomes "test_userdata_001_abc_1000". It is then set on ATRewardVideoAutoAd for that
     * placement.
     */
    public static void initPlacementIdLocalExtra(String adUnitId) {
        String userData = "test_userdata_001_" + adUnitId + "_" + System.currentTimeMillis();
        Map<String, Object> localMap = new HashMap<>();
        //You need to set your user ID.
        localMap.put("user_id", "test_userid_001");
        //Add the custom data in the local extra map.
        localMap.put("user_custom_data", userData);

        Log.i(TAG, "Set PlacementId:" + adUnitId + ": UserId:test_userid_001" + "| userdata:" + userData);
        ATRewardVideoAutoAd.setLocalExtra(adUnitId, localMap);
    }

    /**
     * Logs each key and value of the "at_reward_info" entry in the ad's extra info. It returns
     * quietly if the extra map is null, and logs nothing when that entry is missing or is not a
     * Map.
     */
    private static void printRewardInfo(String tipDetail, ATAdInfo entity) {
        Map<String, Object> callbackInfo = entity.getExtInfoMap();
        if (callbackInfo == null) {
            return;
        }

        Object rewardObj = callbackInfo.get("at_reward_info");
        // The instanceof test guards the cast, so a value of another type is skipped instead of
        // throwing a ClassCastException.
        if (rewardObj instanceof Map) {
            Map<String, Object> rewardInfo = (Map<String, Object>) rewardObj;
            for (Map.Entry<String, Object> entry : rewardInfo.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                Log.e(TAG, tipDetail + ": key=" + key + ", value=" + value);

            }
        }

    }


}
