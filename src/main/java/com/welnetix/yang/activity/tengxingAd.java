/*
 * Drives the com.qq.e ad SDK inside the current Unity activity, which getActivity finds by
 * reflection on UnityPlayer.currentActivity and caches. Init, on the UI thread, overlays a
 * full-screen splash container and skip text and adds a bottom banner host. It fetches the splash
 * at once below Android M, or after a permission check from M up. ShowBanner adds another bottom
 * host and reloads the banner, which getBanner creates only once. callUnity sends text to the
 * FromAndroid method of the "Main Camera" object through UnitySendMessage.
 */
package com.welnetix.yang.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class tengxingAd {
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView skipView;
	public boolean canJump = false;
	private SplashAD splashAD;
	private Activity _unityActivity;
	ViewGroup bannerContainer;
	BannerView bv;
	private int minSplashTimeWhenNoAD = 2000;
	private long fetchSplashADTime = 0;
	private Handler handler;
	{
		handler = new Handler(Looper.getMainLooper());
	}

	private static final String SKIP_TEXT = "点击跳过 %d";

	/**
	 * Caches UnityPlayer.currentActivity. If the class or field is missing, the error is swallowed
	 * and null is returned, and the next call tries again while the cache is still null.
	 */
	Activity getActivity(){
	if (_unityActivity == null){
		try {
			Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
			// get receives the Class object, which is ignored for a static field.
			_unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
		} catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e1) { }
	}
		return _unityActivity;
	}

	/**
	 * Returns false when UnityPlayer or UnitySendMessage cannot be found or invoked. An exception
	 * thrown inside the Unity call also gives false, since invoke wraps it in
	 * InvocationTargetException.
	 */
	static boolean callUnity(String gameObjectName, String functionName, String args) {
		boolean success = true;
		try {
			Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
			Method method = classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
			method.invoke(classtype, gameObjectName, functionName, args);
		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e1) {
			success = false;
		}
		return success;
	}

	public void Init() {
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				callUnity("Main Camera", "FromAndroid", "  android Init ");
				// KitKat is the first level with the translucent status and navigation flags.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				}
				// The splash ad shows in a container over the whole game, with its skip view on top.
				container = new FrameLayout(getActivity());
				getActivity().addContentView(container, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				skipView = new TextView(getActivity());
				getActivity().addContentView(skipView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
				// The Unity activity, LoadingActivity, is the splash ad's SplashADListener.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					checkAndRequestPermission();
				} else {
					// Below M, permissions are granted at install, so the fetch starts at once
					// with fetchDelay 0.
					fetchSplashAD(getActivity(), container,skipView,"YOUR_GDT_APP_ID", getPosId(), (SplashADListener) getActivity(),0);
				}
				Toast.makeText(getActivity(), "Android Jar初始化完毕", Toast.LENGTH_SHORT).show();
				// This host gets the banner only if getBanner creates it now; once a banner
				// exists, getBanner returns it without moving it into the new host.
				FrameLayout layout = new FrameLayout(getActivity());
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
				getActivity().addContentView(layout, layoutParams);
				getBanner(layout).loadAD();

			}
		});

	}

		/**
		 * Collects each of the three permissions not yet granted. With none missing it fetches the
		 * splash; otherwise it requests the missing ones with request code 1024. The result then
		 * goes to the activity's onRequestPermissionsResult rather than triggering a fetch here.
		 */
		@TargetApi(Build.VERSION_CODES.M)
		private void checkAndRequestPermission() {
			List<String> lackedPermission = new ArrayList<String>();

			if (!(getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED)) {
				lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (!(getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)) {
				lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (!(getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)) {
				lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}

		// 权限都已经有了，那么直接调用SDK
			if (lackedPermission.size() == 0) {
				fetchSplashAD(getActivity(), container,skipView,"YOUR_GDT_APP_ID", getPosId(), (SplashADListener) getActivity(),0);
			} else {
			// 请求权限方法
				String[] requestPermissions = new String[lackedPermission.size()];
				lackedPermission.toArray(requestPermissions);
				getActivity().requestPermissions(requestPermissions, 1024);
			}
	}


	  private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
							  String appId, String posId, SplashADListener adListener, int fetchDelay) {
		// Stamped just before the SplashAD is built; the new ad replaces any earlier one in
		// splashAD.
		fetchSplashADTime = System.currentTimeMillis();
		splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
	}

	private String getPosId() {
		//获取开屏广告位ID，未传入时使用默认值
		String posId = getActivity().getIntent().getStringExtra("pos_id");
		// TextUtils.isEmpty covers both a missing extra, which reads as null, and an empty string.
		if (TextUtils.isEmpty(posId)) {
			posId = "YOUR_SPLASH_POS_ID";
		}
		return posId;
	}

    /**
     * Notifies Unity first, then on the UI thread adds a new bottom host and loads the banner.
     * Each call adds another host, even though an existing banner stays where it is.
     */
    public void ShowBanner(){
		callUnity("Main Camera", "FromAndroid", "ShowBanner");
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				//创建bannerview
				FrameLayout layout = new FrameLayout(getActivity());
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
				getActivity().addContentView(layout, layoutParams);
				getBanner(layout).loadAD();

			}
		});
	}

	/**
	 * Creates the banner only when none exists, with refresh 30 and a listener that only logs, and
	 * attaches it to the given host; otherwise it returns the existing one untouched. An exception
	 * during creation is printed, and the current bv, possibly null, is returned.
	 */
	private BannerView getBanner(FrameLayout layout) {
		try{
			if (bv != null) {
				return bv;
			}
			if (bv != null) {
				layout.removeView(bv);
				bv.destroy();
			}
			bv = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_BANNER_POS_ID");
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
			// addView throws if bv already has a parent, which the early return above keeps from
			// happening.
			layout.addView(bv);


		}catch (Exception e)
		{
			e.printStackTrace();

		}

		return bv;
	}

}
