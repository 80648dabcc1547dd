package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's splash ad, which can't be had here. It fetches on creation, and with no
 * ad network the answer is the listener's onNoAD.
 */
public class SplashAD {

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
                    String posId, SplashADListener listener, int fetchDelay) {
        listener.onNoAD(AdError.noNetwork());
    }
}
