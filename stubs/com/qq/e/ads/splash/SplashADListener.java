package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's splash listener, which can't be had here.
 */
public interface SplashADListener {
    void onNoAD(AdError error);
}
