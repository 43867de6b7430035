/*
 * Shows a page that lists water and electricity prices fetched from the app's server, with a
 * native ad when the application allows one. initView finds the views and, if ads are on, builds
 * the ad loader and requests an ad. initData then wires the two tab groups, creates one
 * PriceAdapter over two lists and starts two GET requests whose replies are appended to those
 * lists on the UI thread. The price tab passes a type code to the adapter, while the province tab
 * only moves the indicator arrows. The loader's callback shows a cached ad once it is ready, and
 * the lifecycle methods pause, resume and destroy that ad.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.lilv;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hfd.common.base.BaseFragment;
import com.talvalix.mywaterelectricitybillingassistant.LCAppcation;
import com.talvalix.mywaterelectricitybillingassistant.MainActivity;
import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.ad.base.BaseActivity;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SDKUtil;
import com.talvalix.mywaterelectricitybillingassistant.ad.util.SelfRenderViewUtil;
import com.talvalix.mywaterelectricitybillingassistant.bean.ElectPriceBean;
import com.talvalix.mywaterelectricitybillingassistant.bean.WaterPriceBean;
import com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter.PriceAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PriceFragment extends BaseFragment {
    
    /**
     * Type codes handed to PriceAdapter.setType by the price tab listener and by setPriceType.
     */
    private static final int PRICE_WATER = 0;
    private static final int PRICE_ELECT = 1;
    RadioGroup rgPrice;
    private RadioButton mRbWaterPrice;
    private RadioButton mRbElecPrice;
    RadioGroup rgProvince;
    private RadioButton mRbPovinceAll;
    private RadioButton mRbProvincePart;

    private TextView mPriceType;
    private TextView mPriceTypeText;
    private ListView mListview;
    private View mWaterTitle;
    private View mElecTitle;


    private static final String TAG = "PriceFragment";

    private PriceAdapter mPriceAdapter;
    private final List<String> mData = new ArrayList<>();
    /**
     * Both lists are handed to the adapter in initData, so they must stay the same objects and
     * only be cleared or appended to.
     */
    private List<WaterPriceBean.WaterPrice> mWaterPriceData = new ArrayList<>();
    private List<ElectPriceBean.ElectPrice> mElectPriceData = new ArrayList<>();


    /**
     * The ad currently shown in mATNativeView. It is null before any ad is shown and after
     * destroyAd, and the lifecycle methods check that before using it.
     */
    private NativeAd mNativeAd;
    /**
     * Ad loader built in initATNativeAd. It stays null when the application's isShowAd check
     * fails, so the ad helpers may only run after that check has passed.
     */
    private ATNative mATNative;
    private ATNativeView mATNativeView;
    /**
     * View that self-render ads are bound into before it is placed inside mATNativeView; express
     * ads do not use it.
     */
    private View mSelfRenderView;
    public static final String NATIVE_SELF_RENDER_TYPE = "1";
    public static final String NATIVE_EXPRESS_TYPE = "2";

    @Override
    protected int setLayout() {
        return R.layout.fragment_price;
    }

    @Override
    protected void initView() {
        mATNativeView = (ATNativeView) fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
        // 水价/电价切换
        rgPrice = (RadioGroup) fvbi(R.id.price_rg_price);
        mRbWaterPrice = (RadioButton) fvbi(R.id.btn_water_price);
        mRbElecPrice = (RadioButton) fvbi(R.id.btn_electric_price);
        // 选择省份范围
        rgProvince = (RadioGroup) fvbi(R.id.price_rg_province);
        mRbPovinceAll = (RadioButton) fvbi(R.id.price_province_all);
        mRbProvincePart = (RadioButton) fvbi(R.id.price_province_part);
        mPriceType = (TextView) fvbi(R.id.price_type);
        mPriceTypeText = (TextView) fvbi(R.id.price_type_text);
        mWaterTitle = fvbi(R.id.price_water_title);
        mElecTitle = fvbi(R.id.price_elec_title);

        mListview = (ListView) fvbi(R.id.lv_water_price);

        // Only when the application's isShowAd check passes for this call are the loader built and
        // an ad requested. initATNativeAd must come first, as loadAd and isAdReady both use
        // mATNative.
        if (LCAppcation.getInstance().isShowAd(42)) {
            initATNativeAd(LCAppcation.naviteAdId);
            // Before the first layout pass getWidth() is 0, so the screen width is used instead.
            // With a 1080 px wide screen the request asks for 1080 by 810, because height is width
            // * 3 / 4 in integer math.
            int width = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = width * 3 / 4;
            loadAd(width, height);
            // Reads the cache straight after the request. Showing the ad happens later, in
            // onNativeAdLoaded, once the load callback fires.
            isAdReady();

        }
    }


    @Override
    protected void initData() {
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than the water button selects electricity, including -1, which a
                // RadioGroup reports after clearCheck.
                if (checkedId == R.id.btn_water_price) {
                    mRbPovinceAll.setText("各省市水费价格");
                    mRbProvincePart.setText("全国部分省市自来水价格");
                    mPriceType.setText("水价");
                    mPriceTypeText.setText("根据2024年8月全国各省水价信息，以下是各省份的水价情况(元/立方米)");
                    mWaterTitle.setVisibility(View.VISIBLE);
                    mElecTitle.setVisibility(View.GONE);
                    mPriceAdapter.setType(PRICE_WATER);
                } else {
                    mRbPovinceAll.setText("各省市电费价格");
                    mRbProvincePart.setText("全国零售用电套餐模式");
                    mPriceType.setText("电价");
                    mPriceTypeText.setText("根据2024年8月全国各省电价信息，以下是各省份的电价电价情况(元/千瓦时)");
                    mWaterTitle.setVisibility(View.GONE);
                    mElecTitle.setVisibility(View.VISIBLE);
                    mPriceAdapter.setType(PRICE_ELECT);
                }

                // Resets the province tab to its first option whenever the price type changes. A
                // change there fires the rgProvince listener, which moves the arrow; if that
                // button is already checked, no change event follows.
                mRbPovinceAll.setChecked(true);

            }

        });

        rgProvince.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the bottom drawable of the two buttons changes here. Which province tab is
                // checked does not affect the list rows in the shown code.
                if (checkedId == R.id.price_province_all) {
                    mRbPovinceAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getActivity(), R.drawable.tab_indicator_arrow));
                    mRbProvincePart.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getActivity(), R.drawable.tab_indicator_arrow_trans));
                } else {
                    mRbPovinceAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getActivity(), R.drawable.tab_indicator_arrow_trans));
                    mRbProvincePart.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getActivity(), R.drawable.tab_indicator_arrow));
                }

            }
        });

        // The adapter keeps these two list objects. The network callbacks append into them, so the
        // fields must keep pointing at the same lists for the rows to appear. They are emptied
        // first, as initData runs again each time the page's view is made again.
        mWaterPriceData.clear();
        mElectPriceData.clear();
        mPriceAdapter = new PriceAdapter(getContext(), mWaterPriceData, mElectPriceData);
        mListview.setAdapter(mPriceAdapter);

        // 水价
        String urlString = LCAppcation.BASE_URL + "/system/waterPrice/lists";
        // The request carries no query or headers, so the server gets no filter from the selected
        // tabs and both lists are fetched in full.
        Request request = new Request.Builder()
                .url(urlString)
                .build();

        // 使用OkHttp发送GET请求
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue() runs its callbacks on an OkHttp worker thread. That is why the lists, the adapter
        // refresh and the Toasts below are handled with runOnUiThread, on this view's activity, as
        // getActivity() is null once the page is gone. A reply for an earlier view of the page is
        // dropped there, since initData has emptied the lists for the current one.
        FragmentActivity activity = requireActivity();
        // Kept so that each reply can tell whether it still belongs to the current adapter.
        // initData replaces mPriceAdapter on every run, so a reply from an earlier run fails the
        // identity check.
        PriceAdapter adapter = mPriceAdapter;
        // Shared by both requests, so each failed call shows one Toast of its own.
        Runnable showFailure = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers connection and timeout errors. The list stays as initData left
                // it, empty for this request.
                activity.runOnUiThread(showFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body at once and closes it, so the body can be read
                    // only this one time.
                    String json = response.body().string();
                    // Malformed JSON makes Gson throw a JsonParseException subtype, which the
                    // catch below takes.
                    WaterPriceBean bean = new Gson().fromJson(json, WaterPriceBean.class);
                    // Only code 200 counts as success. Any other code shows the server's msg and
                    // leaves the list unchanged. An empty body, which Gson reads as null, changes
                    // nothing.
                    if (bean != null && bean.getCode() == 200) {
                        Log.d("OKHTTP", bean.toString());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter == mPriceAdapter) {
                                    // Rows are appended to the lists that initData emptied.
                                    mWaterPriceData.addAll(bean.getData());
                                    mPriceAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else if (bean != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (IOException | JsonParseException e) {
                    // Read and parse errors are only printed. No Toast is shown and the list stays
                    // empty.
                    e.printStackTrace();
                }

            }
        });


        // 电价
        urlString = LCAppcation.BASE_URL + "/system/electricityPrice/list";
        request = new Request.Builder()
                .url(urlString)
                .build();

        // 使用OkHttp发送GET请求
        okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(showFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    ElectPriceBean bean = new Gson().fromJson(json, ElectPriceBean.class);
                    // Same rule as the water reply: a code of 200 appends the rows, another code
                    // shows the server's msg, and a null bean does nothing.
                    if (bean != null && bean.getCode() == 200) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter == mPriceAdapter) {
                                    mElectPriceData.addAll(bean.getData());
                                    mPriceAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    } else if (bean != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * mPriceAdapter is created in initData, so this may only be called after the view has been
     * built. Any type other than PRICE_WATER checks the electricity button, while the adapter
     * receives the value as passed. The explicit calls after setChecked also take effect when the
     * button was already checked, as no change event fires in that case.
     */
    public void setPriceType(int type) {
        if (type == PRICE_WATER) {
            mRbWaterPrice.setChecked(true);
        } else {
            mRbElecPrice.setChecked(true);
        }
        mRbPovinceAll.setChecked(true);
        mPriceAdapter.setType(type);

    }

    @Override
    protected void initClick() {
    }

    /**
     * The scenario id must match the one passed to ATNative.entryAdScenario in onNativeAdLoaded,
     * so that the entry and the show are recorded under the same scenario.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Runs when the ad's close button is clicked. It empties mData and tears the ad down, which
     * also hides its container.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();
    }

    /**
     * The null check lets this run more than once, for example from the close button and again
     * from onDestroy. Views are removed and the container hidden before the ad is destroyed, and
     * the field is cleared so that later lifecycle calls skip it.
     */
    public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * The shown ad is paused before the fragment's own pause and resumed before its own resume, so
     * the ad follows the page's visibility.
     */
    @Override
    public void onPause() {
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

    /**
     * After the ad goes, the loader's listeners are set to null. This stops load and status
     * callbacks, which refer to this fragment, from reaching it once it has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Builds the loader for the given placement. A load result comes back only through this
     * listener, which shows the ad once the cache reports it ready.
     */
    private void initATNativeAd(String placementId) {
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
                // Marks entry into the same scenario id that getATShowConfig uses when the ad is
                // taken from the cache.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isAdReady()) {
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // A failed load only logs. No retry is made here, so the container keeps whatever
                // it showed before.
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });
        // Listen the ad source status.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * The SDK is set up before the request is made. Width and height go to the loader as local
     * extras under key_width and key_height; the result arrives later in initATNativeAd's
     * listener.
     */
    private void loadAd(int width, int height) {
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    /**
     * Returns only the loader's ready flag. The cache list is read just for logging and does not
     * change the result, and a null list counts as size 0.
     */
    @SuppressWarnings(value = {"deprecation"})
    private boolean isAdReady() {
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);

        List<ATAdInfo> validCacheInfoList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (validCacheInfoList != null ? validCacheInfoList.size() : 0));
        if (validCacheInfoList != null) {
            for (ATAdInfo atAdInfo : validCacheInfoList) {
                Log.i(TAG, "\nCahce detail:" + atAdInfo.toString());
            }
        }

        return isReady;
    }

    /**
     * Takes one ad from the cache under the show config. With nothing cached it only logs, and the
     * old ad stays as it was.
     */
    private void showAd() {
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // The earlier ad is destroyed before the field is replaced, so at most one ad is tied
            // to the container.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

            // These callbacks mostly log; the impression callback also passes the ad info to
            // MainActivity.reportInfo.
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdImpressed:\n" + atAdInfo.toString());
                    MainActivity.reportInfo(atAdInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdClicked:\n" + atAdInfo.toString());

                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            // The close button runs exitNativePanel, which destroys the ad and hides the container
            // until another ad is shown.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");

                    exitNativePanel();

                }
            });

            // Clears the previous ad's views before the new one renders into the same container.
            mATNativeView.removeAllViews();

            ATNativePrepareInfo nativePrepareInfo = null;

            try {
                // The prepare info is created for both kinds of ad. Only the self-render branch
                // fills it, through bindSelfRenderView, and it is passed to prepare below in
                // either case.
                nativePrepareInfo = new ATNativePrepareExInfo();

                // Express ads render their own layout into the container, so no view is passed.
                // Self-render ads first bind their material into mSelfRenderView and then render
                // that view inside the container.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);

                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // Render errors are only printed. The code goes on to prepare the ad and make the
                // container visible anyway.
                e.printStackTrace();
            }

            // A download listener is attached only for self-render ads whose material reports
            // interaction type 1 and whose CTA view is a TextView. Express ads never get one here.
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {

                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    //[Optional] If this Ad is the  type of download type, listen the download status.

                    final TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                    // The CTA text tracks the download: start and update show pause download,
                    // pause shows resume download, finish shows install now, fail shows start
                    // download, and installed shows open app.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {

                            // The new text is posted with runOnUiThread because the view can only
                            // be changed on the main thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadPause(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo atAdInfo, final long totalBytes, final String fileName, final String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo atAdInfo, final String fileName, final String appName) {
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

            }
            // prepare ties the ad to the container and the bound views, and only after it is the
            // container made visible.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * The body is empty, so each call in the ad code builds its message and discards it. Being
     * protected, it can be overridden in a subclass.
     */
    protected void printLogOnUI(String msg) {

    }
}
