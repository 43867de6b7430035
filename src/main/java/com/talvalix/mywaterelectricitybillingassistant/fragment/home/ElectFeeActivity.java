/*
 * Shows the unit price and the computed fee for one province and one usage amount, both passed in
 * through the intent. onCreate shows the usage at once and then starts two independent
 * asynchronous calls: a GET for the price and a POST that asks the backend to calculate the fee.
 * Each reply is JSON with a code field: on 200 its data value goes into a text view on the UI
 * thread, and on any other code the msg text is shown as a toast. The backend path and the JSON
 * keys come from the protected fields.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvalix.mywaterelectricitybillingassistant.LCAppcation;
import com.talvalix.mywaterelectricitybillingassistant.R;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectFeeActivity extends Activity {

    private TextView mPriceText;
    private TextView mAmountText;
    private TextView mFeeText;
    /** The layout, the backend's price path, the price's key and the usage's key; WaterFeeActivity sets its own. */
    protected int layout = R.layout.activity_elect_fee;
    protected String pricePath = "electricityPrice";
    protected String priceKey = "residentialPrice";
    protected String usageKey = "electricityUsage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field initializers run during construction, before onCreate, so a subclass can set the
        // layout and the keys there.
        setContentView(layout);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        String province = intent.getStringExtra("province");
        // The usage extra is read under usageKey, the same key that is sent to the backend.
        String electricityUsage = intent.getStringExtra(usageKey);
        mPriceText = findViewById(R.id.tv_price);
        mAmountText = findViewById(R.id.tv_amount);
        mFeeText = findViewById(R.id.tv_fee);
        mAmountText.setText(electricityUsage);
        // The two requests are not chained, so either reply can arrive first, and each one updates
        // only its own view.
        getPrice(province);
        getFee(province, electricityUsage);
    }

    private void getPrice(String province) {
        OkHttpClient client = new OkHttpClient();
        // With the default fields and a province P, the GET goes to
        // BASE_URL/system/electricityPrice/P.
        Request request = new Request.Builder()
                .url(String.format("%s/system/%s/%s", LCAppcation.BASE_URL, pricePath, province))
                .build();

        // enqueue runs the callback on an OkHttp background thread, which is why each view update
        // is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the price view keeps whatever text it
                // already had.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseData);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        double residentialPrice = dataObject.getDouble(priceKey);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPriceText.setText(String.format("%s", residentialPrice));
                            }
                        });
                    } else {
                        String msg = jsonObject.getString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ElectFeeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Null input returns JSONObject.NULL, so the key is still written as a JSON null. Numeric text
     * returns a BigDecimal, so it is sent as a number; for example, " 12.5 " becomes 12.5. Any
     * other text is sent unchanged as a string; for example, "abc" stays "abc".
     */
    private static Object usageValue(String electricityUsage) {
        if (electricityUsage == null) {
            return JSONObject.NULL;
        }
        try {
            return new BigDecimal(electricityUsage.trim());
        } catch (NumberFormatException e) {
            return electricityUsage;
        }
    }

    private void getFee(String province, String electricityUsage) {
        OkHttpClient client = new OkHttpClient();

        // 创建JSON请求体
        String json;
        try {
            JSONObject body = new JSONObject();
            // String.valueOf turns a null province into the text null, so the key is still sent.
            body.put("province", String.valueOf(province));
            body.put(usageKey, usageValue(electricityUsage));
            json = body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If the body cannot be built, no request is sent and the fee view stays unchanged.
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        // 创建POST请求
        Request request = new Request.Builder()
                .url(LCAppcation.BASE_URL + "/system/" + pricePath + "/calculate")
                .post(requestBody)
                .build();

        // 发送请求并处理响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    // 解析JSON响应
                    JSONObject jsonObject = new JSONObject(responseData);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Here data is the fee itself as a number, whereas the price reply holds
                        // the price inside an object under data.
                        double electricityFee = jsonObject.getDouble("data");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFeeText.setText(String.format("%s", electricityFee));
                            }
                        });
                    }else {
                        String msg = jsonObject.getString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ElectFeeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
