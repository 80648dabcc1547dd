/*
 * Opens this package's details page through a market: URI, then finishes at once, whether or not
 * any app could handle the link.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Rating: opens this app's page in the app market and finishes.
 */
public class PingfenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // Having no market app installed is swallowed, so the activity still reaches finish()
        // below.
        try {
            startActivity(market);
        } catch (ActivityNotFoundException e) {
            // 没有安装应用市场
        }
        finish();
    }
}
