/*
 * Shows a splash ad from the ad SDK in splash_container, with skip_view as its skip control.
 * onCreate records when the fetch starts. When the SDK reports no ad, onNoAD posts finish() on the
 * main looper, so the screen stays up until minSplashTimeWhenNoAD milliseconds have passed since
 * that fetch.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.util.Constants;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Splash ad screen over the game. Without an ad it stays up for at least minSplashTimeWhenNoAD
 * from the fetch, then finishes, so the game is back.
 */
public class SplashActivity extends Activity implements SplashADListener {
    private int minSplashTimeWhenNoAD = 2000;
    private long fetchSplashADTime = 0;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewGroup container = findViewById(R.id.splash_container);
        TextView skipView = findViewById(R.id.skip_view);
        // Taken before the SDK call so the no-ad wait counts from the fetch, not from the failure.
        fetchSplashADTime = System.currentTimeMillis();
        new SplashAD(this, container, skipView, Constants.APPID, Constants.SplashPosID, this, 0);
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("Splash onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                error.getErrorMsg()));
        long alreadyDelayMillis = System.currentTimeMillis() - fetchSplashADTime;
        // Example: a failure after 300 ms waits 1700 ms more; after 2500 ms the difference is
        // negative and max clamps the delay to 0.
        long shouldDelayMillis = Math.max(0, minSplashTimeWhenNoAD - alreadyDelayMillis);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, shouldDelayMillis);
    }
}
