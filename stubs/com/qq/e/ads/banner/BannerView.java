package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's banner view, which can't be had here. There is no ad network, so each
 * load answers the listener's onNoAD.
 */
public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(AdError.noNetwork());
        }
    }

    public void destroy() {
        listener = null;
    }
}
