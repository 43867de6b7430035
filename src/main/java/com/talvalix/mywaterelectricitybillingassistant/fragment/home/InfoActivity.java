/*
 * Shows an article passed in through extras: "title" fills the header and "content" fills the
 * body, and back finishes the activity.
 */
package com.talvalix.mywaterelectricitybillingassistant.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.talvalix.mywaterelectricitybillingassistant.R;

/**
 * An info article: the "title" and "content" extras.
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // A missing extra reaches setText as null, which shows empty text.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
    }
}
