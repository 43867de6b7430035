/*
 * Hosts four fragment pages in a ViewPager2 with swiping turned off, driven by a bottom bar of
 * four tabs that each hold an icon and a label. A tab tap sends the tab's view id to changeTab,
 * which moves the pager without animation, moves the selected icon through imgCurrent and recolors
 * the labels through setTextColor. setTextColor and setData also gate an interstitial ad on
 * LCAppcation.isShowAd: they build the ad object and register the placement for auto-loading, then
 * after two seconds on mHandler show the ad if it is ready. Each shown ad is posted to a report
 * endpoint by reportInfo, and onDestroy drops pending handler tasks, registered placements and ad
 * listeners.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.umeng.commonsdk.UMConfigure;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SDKUtil;
import com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter.NavigationFragmentAdapter;
import com.talvalix.mywaterelectricitybillingassistant.fragment.home.HomeFragment;
import com.talvalix.mywaterelectricitybillingassistant.fragment.lilv.PriceFragment;
import com.talvalix.mywaterelectricitybillingassistant.fragment.tools.ToolsFragment;
import com.talvalix.mywaterelectricitybillingassistant.fragment.wode.MineFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OnClickListener so that the four tab containers share the single onClick handler
 * below.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    /**
     * Swiping is disabled in setView, so the page changes only through setCurrentItem calls in
     * this class.
     */
    private ViewPager2 viewPager;

    private LinearLayout linRiLi, linLiLv, linPiaoShui, linWoDe;
    /**
     * imgCurrent holds the icon that is currently selected, so the next switch can clear it;
     * changeTab and JumpToPrice dereference it, so it must be set before either runs.
     */
    private ImageView imgRiLi, imgLiLv, imgPiaoShui, imgWoDe, imgCurrent;
    /**
     * Labels are black for the chosen tab and R.color.text_tab for the others.
     */
    private TextView tv_rili, tv_lilv, tv_piaoshui, tv_wode;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {

        // These four container ids are also the case labels that changeTab switches on.
        linRiLi = findViewById(R.id.tab_navigation_bottom_rili);
        linLiLv = findViewById(R.id.tab_navigation_bottom_lilv);
        linPiaoShui = findViewById(R.id.tab_navigation_bottom_pssb);
        linWoDe = findViewById(R.id.tab_navigation_bottom_wode);

        linRiLi.setOnClickListener(this);
        linLiLv.setOnClickListener(this);
        linPiaoShui.setOnClickListener(this);
        linWoDe.setOnClickListener(this);

        imgRiLi = findViewById(R.id.img_rili);
        imgLiLv = findViewById(R.id.img_lilv);
        imgPiaoShui = findViewById(R.id.img_pssb);
        imgWoDe = findViewById(R.id.img_wode);
        tv_rili = findViewById(R.id.tv_rili);
        tv_lilv = findViewById(R.id.tv_lilv);
        tv_piaoshui = findViewById(R.id.tv_pssb);
        tv_wode = findViewById(R.id.tv_wode);

        // The start state matches page 0: the same R.color.black that later switches give the
        // chosen tab.
        imgRiLi.setSelected(true);
        tv_rili.setTextColor(getResources().getColor(R.color.black));
        // Set before any tap can reach changeTab, whose first step deselects imgCurrent.
        imgCurrent = imgRiLi;

        viewPager = findViewById(R.id.id_viewpager);
        // With user input off, the pager cannot move by swipe, so the tab highlight is kept in
        // step only by the code paths that call setCurrentItem.
        viewPager.setUserInputEnabled(false);
        ArrayList<Fragment> mFragments = new ArrayList<>();

        // Kept in fields as well as in the list so that JumpToPrice can call setPriceType on
        // liLvFragment directly.
        homeFragment = new HomeFragment();
        liLvFragment = new PriceFragment();
        toolsFragment = new ToolsFragment();
        woDeFragment = new MineFragment();

        // The order of adds fixes the page indices 0 to 3 used by setCurrentItem and setTextColor.
        mFragments.add(homeFragment);
        mFragments.add(liLvFragment);
        mFragments.add(toolsFragment);
        mFragments.add(woDeFragment);

        NavigationFragmentAdapter navigationFragmentAdapter = new NavigationFragmentAdapter(
                getSupportFragmentManager(), getLifecycle(), mFragments);
        viewPager.setAdapter(navigationFragmentAdapter);

        // Every override only calls super, so page changes do not touch the tab icons or labels.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Assigned in setView and null before it runs.
     */
    HomeFragment homeFragment;
    PriceFragment liLvFragment;
    ToolsFragment toolsFragment;
    MineFragment woDeFragment;

    // Accepts either a tab view id or a page index (0-3); indices only update the tab icon.
    private void changeTab(int position) {

        // Clearing first means an id or index that matches no case leaves every icon unselected
        // while imgCurrent still points at the old one.
        imgCurrent.setSelected(false);

        switch (position) {
            case R.id.tab_navigation_bottom_rili:
                // The false argument jumps straight to the page without the smooth-scroll
                // animation.
                viewPager.setCurrentItem(0, false);
                // Besides coloring the label, this call may start the ad flow for page 0 (see
                // setTextColor).
                setTextColor(0);
                imgRiLi.setSelected(true);
                imgCurrent = imgRiLi;
                break;
            case R.id.tab_navigation_bottom_lilv:
                viewPager.setCurrentItem(1, false);
                setTextColor(1);
                imgLiLv.setSelected(true);
                imgCurrent = imgLiLv;
                break;
            case R.id.tab_navigation_bottom_pssb:
                viewPager.setCurrentItem(2, false);
                setTextColor(2);
                imgPiaoShui.setSelected(true);
                imgCurrent = imgPiaoShui;
                break;
            case R.id.tab_navigation_bottom_wode:
                viewPager.setCurrentItem(3, false);
                setTextColor(3);
                imgWoDe.setSelected(true);
                imgCurrent = imgWoDe;
                break;
            case 0:
                imgRiLi.setSelected(true);
                imgCurrent = imgRiLi;
                break;
            case 1:
                imgLiLv.setSelected(true);
                imgCurrent = imgLiLv;
                break;
            case 2:
                imgPiaoShui.setSelected(true);
                imgCurrent = imgPiaoShui;
                break;
            case 3:
                imgWoDe.setSelected(true);
                imgCurrent = imgWoDe;
                break;
        }

    }

    /**
     * Does the same steps as the price-tab case of changeTab, then hands type unchanged to
     * PriceFragment.setPriceType, whose meaning is defined there.
     */
    public void JumpToPrice(int type) {
        imgCurrent.setSelected(false);
        viewPager.setCurrentItem(1, false);
        imgLiLv.setSelected(true);
        imgCurrent = imgLiLv;
        setTextColor(1);
        // Runs 200 ms later on mHandler rather than at once, after setCurrentItem has returned; if
        // the activity is destroyed first, onDestroy removes it.
        mHandler.postDelayed(() -> liLvFragment.setPriceType(type), 200);
    }

    /**
     * For example, tapping the second tab calls setTextColor(1): if isShowAd(1) is true, a new ad
     * object is built and the placement registered, and 2000 ms later the scenario is entered and
     * showAd runs if mInterstitialAd reports ready; then all labels turn text_tab and tv_lilv
     * turns black. A position outside 0 to 3 leaves all four labels in text_tab.
     */
    private void setTextColor(int position) {
        if (LCAppcation.getInstance().isShowAd(position)){
            // Each call builds a new ATInterstitial and replaces mInterstitialAd, so the delayed
            // check reads whichever instance is current when it runs.
            initInterstitialAd();
            initAutoLoad();
            isAdReady();
            mHandler.postDelayed(() -> {
                // Scenario entry is recorded before the readiness check, using the same scenario
                // id that getATShowConfig later passes to show.
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // Readiness is asked of the ATInterstitial instance, while showAd displays through
                // the ATInterstitialAutoAd API.
                if(mInterstitialAd.isAdReady()) showAd();
            },2000);
        }
        // All four labels are reset first so that only the one picked by the switch ends up black.
        tv_rili.setTextColor(getResources().getColor(R.color.text_tab));
        tv_lilv.setTextColor(getResources().getColor(R.color.text_tab));
        tv_piaoshui.setTextColor(getResources().getColor(R.color.text_tab));
        tv_wode.setTextColor(getResources().getColor(R.color.text_tab));

        switch (position) {
            case 0:
                tv_rili.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                tv_lilv.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                tv_piaoshui.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                tv_wode.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four tab containers register this listener, so the id is always one of the four
        // id cases in changeTab.
        changeTab(v.getId());
    }


    @Override
    protected void setData() {

        // Same ad gate as in setTextColor, checked for page 0, the page shown at start.
        if (LCAppcation.getInstance().isShowAd(0)){
            initInterstitialAd();
            initAutoLoad();
            isAdReady();
            mHandler.postDelayed(() -> {
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                if(mInterstitialAd.isAdReady()) showAd();
            },2000);
        }


        // preInit is called before init with the same key and channel; init also marks the device
        // as a phone.
        UMConfigure.preInit(getApplication(), LCAppcation.umengKey, LCAppcation.channelName);
        UMConfigure.init(getApplication(), LCAppcation.umengKey, LCAppcation.channelName, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Turns off the analytics SDK's log output after init.
        UMConfigure.setLogEnabled(false);

    }

    @Override
    protected void setClick() {

    }

    /**
     * Null until the first ad-gated call to initInterstitialAd; onDestroy checks for null before
     * clearing listeners.
     */
    private ATInterstitial mInterstitialAd;
    /** Runs the delayed tasks above; onDestroy drops those still waiting. */
    private final Handler mHandler = new Handler();
    /**
     * Records each placement id handed to ATInterstitialAutoAd so that onDestroy can remove it;
     * because it is keyed by id, repeated registrations of one id leave one entry, and the value
     * is always true.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so neither the two-second ad tasks nor the
        // 200 ms price task runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        Iterator<Map.Entry<String, Boolean>> iterator = mAutoLoadPlacementIdMap.entrySet().iterator();
        while (iterator.hasNext()) {
            ATInterstitialAutoAd.removePlacementId(iterator.next().getKey());
        }
        // Only the instance held at destroy time has its listeners cleared.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    private void initInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        // Revenue and source-status listeners come from the ad package's BaseActivity helper
        // classes.
        mInterstitialAd.setAdRevenueListener(new com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity.AdRevenueListenerImpl());
        // Every callback here only logs; no state in this class changes on load, show or close.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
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
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void initAutoLoad() {
        // Init gets no placement list; the id is then added on its own and recorded in the map for
        // onDestroy.
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        mAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    /**
     * Builds the show options with a fixed scenario id, matching the one passed to
     * entryAdScenario, plus a fixed custom-extension string.
     */
    private ATShowConfig getATShowConfig() {

        String currentScenario = "interstitial_ad_show_1";
        String showCustomExt = "interstitial_ad_show_custom_ext";
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(currentScenario);
        builder.showCustomExt(showCustomExt);

        return builder.build();
    }

    /**
     * Initializes the SDK through SDKUtil, then returns early if no ad object exists yet;
     * otherwise it sets a custom native renderer and an empty local-extra map before starting a
     * load.
     */
    private void loadAd() {
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }
        HashMap<String, Object> localExtra = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(localExtra);
        mInterstitialAd.load();
    }

    /**
     * Both callbacks only log the placement id and, on failure, the full error text.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError errorCode) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    private void isAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showAd(){
        // Displays the cached auto-loaded ad, passing autoEventListener for events and a new
        // revenue listener for each show.
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getATShowConfig(), autoEventListener,
                new com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Every display made through showAd triggers one report from this callback.
            reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError errorCode) {
            Log.i(TAG, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }
    };

    /**
     * Static, so it reads only the static fields of LCAppcation and the given ad info. It builds
     * six string fields, with ecpm and publisherRevenue turned to text by String.valueOf and the
     * whole ad info serialized by JsonUtil, then posts them as a JSON body to REPORT_URL plus a
     * fixed path.
     */
    public static void reportInfo(ATAdInfo info){
        Map<String, String> map = new HashMap<>();
        map.put("platform", LCAppcation.channelName);
        map.put("weishiAppId",LCAppcation.weishiAppId);
        map.put("oaid", LCAppcation.oaid);
        map.put("aTAdInfo", JsonUtil.toJson(info));
        map.put("ecpm", String.valueOf(info.getEcpm()));
        map.put("publisherRevenue", String.valueOf(info.getPublisherRevenue()));

        HttpBuiler.postString(LCAppcation.REPORT_URL + "/center-api/appUser/saveOaIdInfo")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    // Both callbacks are empty, so neither the reply nor a failed post has any
                    // effect here.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(PublicData response, int id) {

                    }
                });
    }

}
