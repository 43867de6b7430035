/*
 * Shows a web page with a title bar: the "title" extra goes into the header text and the "url"
 * extra is loaded into the WebView, while the back button finishes the activity.
 */
package com.hfd.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.R;

/**
 * Shows the "title" extra and loads the "url" extra in a WebView; back closes it.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // finish() is the only way out from the header, and it closes the whole page at once
        // rather than stepping back through the WebView's history.
        findViewById(R.id.webview_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.webview_title_tv)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, links the page follows open inside this WebView instead
        // of being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
