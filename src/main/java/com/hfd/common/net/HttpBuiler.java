/*
 * Builds and sends one JSON POST at a time over a single OkHttpClient shared by every request.
 * postString sets the URL, content sets the body, and build freezes both into a RequestCall.
 * execute queues that call and hands the result to a GenericsCallback on the main thread. Network
 * failures and parse failures both end in onError, and a successful parse ends in onResponse.
 */
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON string with OkHttp: postString(url).content(json).build().execute(callback).
 */
public class HttpBuiler {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String mUrl;
    /**
     * Starts empty, so a request built without calling content() still posts a body, an empty one.
     */
    private String mContent = "";

    private HttpBuiler(String url) {
        mUrl = url;
    }

    public static HttpBuiler postString(String url) {
        return new HttpBuiler(url);
    }

    public HttpBuiler content(String content) {
        mContent = content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).post(RequestBody.create(JSON, mContent)).build());
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        public <T> void execute(GenericsCallback<T> callback) {
            // OkHttp runs its callbacks on a worker thread. Posting through this main-looper
            // Handler lets callbacks touch views.
            Handler main = new Handler(Looper.getMainLooper());
            Call call = CLIENT.newCall(mRequest);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read and parsed on the worker thread no matter what HTTP
                        // status came back. Only the parsed object crosses to the main thread.
                        T data = callback.parse(response.body().string());
                        main.post(() -> callback.onResponse(data, 0));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
