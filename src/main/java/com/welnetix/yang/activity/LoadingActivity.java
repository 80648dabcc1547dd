/*
 * Recomputes VIP status from the SD card on every resume and caches it in tvip for Unity to read
 * through setUnityText2. The other Unity-facing methods start SplashActivity, PingfenActivity,
 * YisiActivity or LinsActivity, show a DialogFinsh, or load a banner. The banner sits in its own
 * window added through WindowManager: getBanner sets bv, layout and mWindowManager together once,
 * and onDestroy removes that window.
 */
package com.welnetix.yang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welnetix.yang.dialog.LinsActivity;
import com.welnetix.yang.dialog.YisiActivity;
import com.welnetix.yang.dialogAd.DialogFinsh;
import com.welnetix.yang.util.DisplayUtil;
import com.welnetix.yang.util.Sdcredsave;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity player activity with public methods that open other screens, show a dialog or load a
 * banner. It is also the listener of the splash ad that tengxingAd.Init fetches.
 */
public class LoadingActivity extends UnityPlayerActivity implements SplashADListener {
    /**
     * Created on the first getBanner call and reused after that; non-null also tells onDestroy
     * that the banner window was added.
     */
    BannerView bv;
    FrameLayout layout;
    private Handler handler = new Handler(Looper.getMainLooper());

    WindowManager mWindowManager;
    /**
     * Returned as is by setUnityText2: "1" while the VIP expiry stored on the SD card is later than
     * now, else "0". Set on each resume.
     */
    public String tvip="0";

    /**
     * Replaced by a new dialog on every setUnityText4 call.
     */
    private DialogFinsh dialogFinsh;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String edata = Sdcredsave.readSDcard();
        // An empty or null read short-circuits to "0" before parseLong runs. Otherwise the text is
        // read as milliseconds and compared with the current time, so a value 5000 above the
        // current time gives "1".
        tvip = !TextUtils.isEmpty(edata) && Long.parseLong(edata) > System.currentTimeMillis() ? "1" : "0";
    }

    @Override
    protected void onDestroy() {
        // The banner's window is not one of this activity's views, so it is removed here.
        if (bv != null) {
            mWindowManager.removeView(layout);
            bv.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("Splash onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                error.getErrorMsg()));
    }

    /**
     * Returns the existing banner when there is one. Otherwise it builds the banner, wraps it in
     * layout and adds layout as a separate top-gravity window, so repeated calls never add a
     * second window. It must run on the UI thread, as setUnityText0 arranges, because it creates
     * and adds views.
     */
    private BannerView getBanner() {
        if (bv != null) {
            return bv;
        }
        if (bv != null) {
            layout.removeView(bv);
            bv.destroy();
        }
        bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_BANNER_POS_ID");
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i(
                        "AD_DEMO",
                        String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                                error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so key input and touches outside the banner still
        // reach the game window beneath.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.alpha = 1.0f;

        mWmParams.format = PixelFormat.RGBA_8888;

        mWmParams.gravity = Gravity.TOP;

        if (layout == null) {
            layout = new FrameLayout(this);
        }
        mWindowManager.addView(layout, mWmParams);
        layout.addView(bv);
        return bv;
    }

    public void setUnityText0() {
        runOnUiThread(new Runnable() {
            public void run() {
               // After the first call, the same banner is reloaded in place.
               getBanner().loadAD();
            }
        });
    }

    public void setUnityText(String strValue)
    {
        // strValue is ignored; each call starts another SplashActivity.
        Intent startIntent = new Intent(this, SplashActivity.class);
        startActivity(startIntent);

    }

    public void setUnityText4(String strValue)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                // Both sizes, 325 and 280 dp, go through DisplayUtil.dip2px before reaching the
                // dialog.
                dialogFinsh = new DialogFinsh(
                        DisplayUtil.dip2px(LoadingActivity.this, 325),
                        DisplayUtil.dip2px(LoadingActivity.this, 280),
                        LoadingActivity.this);
                dialogFinsh.show();
            }
        });
    }

    public String setUnityText2(String vip)
    {
        // Returns the value cached by the last onResume; the vip argument is not used.
        return  tvip;
    }

    public void setUnityText3(String strValue) {
        Intent startIntent = new Intent(this, PingfenActivity.class);
        startActivity(startIntent);


    }


    /**
     * As with the other launchers, the argument is unused and each call pushes a new activity.
     */
    public void setUntyyisi(String strValue) {
        Intent insi = new Intent(this, YisiActivity.class);
        startActivity(insi);

    }

    public void setUntyxuke(String strValue) {
        Intent insi = new Intent(this, LinsActivity.class);
        startActivity(insi);

    }
}
