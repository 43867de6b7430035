/*
 * Runs the home screen: each tappable item either opens a calculator, intro or info screen, or
 * asks MainActivity to switch to a price view, and when the application's ad check passes it also
 * loads and shows one native ad. The ad path runs initATNativeAd, then loadAd, then a log-only
 * isAdReady; the load callback later calls showAd, which renders into mATNativeView. That order is
 * required because loadAd and isAdReady dereference mATNative without a null check. mNativeAd
 * holds the ad currently shown: showAd replaces it, the lifecycle overrides forward pause and
 * resume to it, and destroyAd tears it down.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.mywaterelectricitybillingassistant.LCAppcation;
import com.talvalix.mywaterelectricitybillingassistant.MainActivity;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SDKUtil;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SelfRenderViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Type codes for express and self-render native ads; nothing in this class reads them, since
     * showAd asks the ad itself via isNativeExpress.
     */
    public static final String NATIVE_EXPRESS_TYPE = "2", NATIVE_SELF_RENDER_TYPE = "1";
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Never filled in this class; exitNativePanel only clears it when the ad is closed.
     */
    private final List<String> mData = new ArrayList<>();
    private MainActivity mActivity;
    private ATNative mATNative;
    /**
     * The ad currently shown, or null before the first load and after destroyAd; this fragment
     * owns it and destroys it before replacing it.
     */
    private NativeAd mNativeAd;
    /**
     * Container the ad is rendered into; it is hidden by destroyAd and made visible again at the
     * end of showAd.
     */
    private ATNativeView mATNativeView;
    /**
     * Layout that SelfRenderViewUtil fills with the ad's material for non-express ads before it is
     * handed to renderAdContainer.
     */
    private View mSelfRenderView;

    @Override
    protected void initView() {
        mATNativeView = (ATNativeView) fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
        this.mActivity = (MainActivity) getActivity();
        fvbi(R.id.water_count).setOnClickListener(this);
        fvbi(R.id.elec_count).setOnClickListener(this);
        fvbi(R.id.home_water_price).setOnClickListener(this);
        fvbi(R.id.home_elec_price).setOnClickListener(this);
        fvbi(R.id.home_accounting).setOnClickListener(this);
        fvbi(R.id.home_text_1).setOnClickListener(this);
        fvbi(R.id.home_text_2).setOnClickListener(this);
        fvbi(R.id.home_text_3).setOnClickListener(this);
        // Each ad step is skipped when the application's isShowAd check fails, so mATNative stays
        // null and the later null checks in onDestroy matter.
        if (LCAppcation.getInstance().isShowAd(41)) {
            initATNativeAd(LCAppcation.naviteAdId);
            // In initView the container usually has not been laid out, so getWidth() can be 0; the
            // screen width is used instead. For a 1080 px screen this gives width 1080, and the
            // height below is 1080 * 3 / 4 = 810; multiplying first keeps integer division from
            // truncating 3 / 4 to 0.
            int maxwidth = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            loadAd(maxwidth, maxwidth * 3 / 4);
            // The return value is discarded; this call only logs cache state, and showing happens
            // in the load callback.
            isAdReady();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.water_count:
                startActivity(new Intent(getContext(), WaterCalculatorActivity.class));
                break;
            case R.id.elec_count:
                startActivity(new Intent(getContext(), ElectCalculatorActivity.class));
                break;
            case R.id.home_water_price:
                // Water price passes index 0 and electricity price passes 1 to the host activity,
                // which decides what each index shows.
                mActivity.JumpToPrice(0);
                break;
            case R.id.home_elec_price:
                mActivity.JumpToPrice(1);
                break;
            case R.id.home_accounting:
                startActivity(new Intent(getContext(), ElectricityIntroActivity.class));
                break;
            case R.id.home_text_1:
                // The three info items share InfoActivity and differ only in the fixed "title" and
                // "content" extras they pass.
                Intent home_text_1 = new Intent(getContext(), InfoActivity.class);
                home_text_1.putExtra("title", "夏季用电安全须知");
                home_text_1.putExtra("content", "为确保家庭和办公场所的用电安全，请注意以下几点:\n1.不要超负荷使用插座，避免电线过热引发火衣\n2.定期检查电器设备和线路，发现老化、破损应及时更换\n3.使用空调等大功率电器时，应确保电路承载能力\n4.避免在潮湿环境下使用电器，防止触电\n5.外出或长时间不用电器时，请关闭电源开关");
                startActivity(home_text_1);
                break;
            case R.id.home_text_2:
                Intent home_text_2 = new Intent(getContext(), InfoActivity.class);
                home_text_2.putExtra("title", "高温天气下电力设施维护要点");
                home_text_2.putExtra("content", "随着气温升高，电力设备面临更大挑战，维护建议如下:\n1.加强配电箱、变压器的巡检频率\n2.注意电缆接头是否发热，及时处理异常情况3.清理周边易燃物，防止因高温引发事故\n4.对老旧设备进行升级替换，提升供电稳定性5.提高应急抢修预案效率，确保突发情况快速响应");
                startActivity(home_text_2);
                break;
            case R.id.home_text_3:
                Intent home_text_3 = new Intent(getContext(), InfoActivity.class);
                home_text_3.putExtra("title", "家庭夏季防触电小贴士");
                home_text_3.putExtra("content", "夏季用电频繁，尤其是家中有儿童的情况下，更应注意用电安全:\n1.给插座加装安全盖，防止儿童误插\n2.不要将电器放在床上或靠近易燃物品\n3.使用合格的延长线和插排，避免劣质产品引发短路\n4.洗澡前后注意关闭电热水器电源\n5.教育孩子不要随意操作电器开关");
                startActivity(home_text_3);
                break;
        }
    }

    /**
     * 设置信息流广告展示信息：场景ID与自定义扩展
     */
    private ATShowConfig getATShowConfig() {
        // The scenario id here must match the one entered in onNativeAdLoaded so the shown ad is
        // counted under the same scenario.
        ATShowConfig.Builder localBuilder = new ATShowConfig.Builder();
        localBuilder.scenarioId("native_ad_show_1");
        localBuilder.showCustomExt("native_ad_show_custom_ext");

        return localBuilder.build();
    }

    private void exitNativePanel() {
        // Called when the user closes the ad; it empties the list and then runs the same teardown
        // as onDestroy's ad step.
        mData.clear();
        destroyAd();
    }

    /**
     * 销毁广告
     */
    public void destroyAd() {
        // Guarded by the null check and followed by nulling the field, so a second call does
        // nothing and onPause or onResume will not touch a destroyed ad.
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    @Override
    public void onPause() {
        // Lifecycle is forwarded only while an ad exists, letting the ad pause and resume its own
        // playback or tracking with the fragment.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the ad is destroyed, the loader's listeners are cleared so no later SDK callback
        // reaches this destroyed fragment.
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }


    protected void printLogOnUI(String text) {
    }

    /**
     * 创建信息流广告，广告数据状态监听
     */
    private void initATNativeAd(String placementID) {
        // The network listener drives display: a successful load enters the scenario and shows the
        // ad only if the cache reports ready, while a failure is passed to printLogOnUI and leaves
        // the screen unchanged.
        mATNative = new ATNative(getActivity(), placementID, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
                // Uses the application's ad id rather than the placementID argument; initView
                // passes that same id, so both match in this flow.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()) {
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());

            }
        });

        //设置广告源状态监听器
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }


    //-------------------  加载广告  -------------------

    /**
     * 负责load刷新广告数据，刷新广告的方法，
     */
    private void loadAd(int width, int height) {
        // The SDK is initialized before each request, so the loader never issues a request before
        // setup.
        SDKUtil.initSDK(this.getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));

        // The width and height go to the loader as local extras under "key_width" and "key_height"
        // so ad sources can size the creative; makeAdRequest then loads asynchronously and reports
        // through the listener set in initATNativeAd.
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    //-------------------  检测广告缓存  -------------------
    private boolean isAdReady() {
        // Readiness comes from the loader's status check; the cache list below is read only for
        // logging, and a null list is logged as size 0.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);

        List<ATAdInfo> listATAdInfo = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (listATAdInfo != null ? listATAdInfo.size() : 0));
        if (listATAdInfo != null) {
            for (ATAdInfo atAdInfo : listATAdInfo) {
                Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
            }
        }
        return isReady;
    }

    //-------------------  展示广告  -------------------
    private void showAd() {
        // The field is replaced only when a new ad is actually returned, so a null result keeps
        // the current ad on screen.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        // A null result keeps any ad already on screen and only logs that the placement has no
        // cache.
        if (nativeAd != null) {
            if (mNativeAd != null) {
                // The previous ad is destroyed before the field is overwritten, so at most one ad
                // is held at a time.
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            // Revenue events go to BaseActivity's shared listener; impressions are also reported
            // through MainActivity.reportInfo below.
            nativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdImpressed:\n" + adInfo.toString());
                    MainActivity.reportInfo(adInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdClicked:\n" + adInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    //Hide ad after this callback, remove ad views...
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Closing removes the container's views, hides it and destroys the ad through
                    // destroyAd.
                    exitNativePanel();
                }
            });
            // Views from an earlier ad are cleared before the new one renders into the same
            // container.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareExInfo = null;
            try {  //Inner View config
                // The prepare info is created before the branch so the self-render path can record
                // bound views, such as the call-to-action view, which are used for the download
                // check and in prepare below.
                nativePrepareExInfo = new ATNativePrepareExInfo();

                // Express ads render their own layout, so no custom view is passed; other ads
                // first bind material into mSelfRenderView and render with it.
                if (mNativeAd.isNativeExpress()) { //Express型广告用这种render方式
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else { //Self-render或模版Self-render type ad
                    //Add the view for materil property to self-render or template self-render view and render main container of ad view
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareExInfo);

                    //Self-render type ad
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // A render failure is only printed, and the method still goes on to prepare the ad
                // and show the container.
                e.printStackTrace();
            }

            // The download listener is attached only for non-express ads whose material reports
            // interaction type 1 and whose bound call-to-action view is a TextView, because the
            // callbacks below rewrite that view's text.
            if (!nativeAd.isNativeExpress() && nativeAd.getAdMaterial().getNativeAdInteractionType() == 1
                    && nativePrepareExInfo.getCtaView() != null && nativePrepareExInfo.getCtaView() instanceof TextView) {
                final TextView ctaTextView = (TextView) nativePrepareExInfo.getCtaView();
                nativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        // Each download callback posts to the UI thread before changing the
                        // TextView, since views may only be changed on the main thread and the
                        // listener does not rely on which thread calls it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Start and progress updates both set the same pause label, so the
                                // button offers pausing while the download runs.
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A paused download shows a resume label; finish, failure and
                                // install switch the label to install, restart and open in turn.
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });
                    }
                });
            }
            // prepare registers the container and the recorded views with the ad for click and
            // impression handling, and the container is shown only after that, undoing the GONE
            // set by destroyAd.
            mNativeAd.prepare(mATNativeView, nativePrepareExInfo);
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            printLogOnUI("this placement no cache!");
        }

    }

}
