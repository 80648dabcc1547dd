/*
 * Robolectric tests of the ad calls Unity makes on the game activity. No ad network is available
 * here, so each banner or splash load ends in an onNoAD log under AD_DEMO. The tests check the top
 * banner window added by setUnityText0, and the Unity log and bottom banner from tengxingAd's Init
 * and ShowBanner. They also check the translucent window flags, and that Init asks only for
 * permissions not yet granted and otherwise shows the splash views.
 */
package com.welnetix.yang.activity;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {
    /**
     * Expected log lines; they follow the format passed to Log.i for a missing ad, with the error
     * code and message this environment yields.
     */
    private static final String NO_BANNER = "Banner onNoAD，eCode = 1, eMsg = no ad network here";
    private static final String NO_SPLASH = "Splash onNoAD，eCode = 1, eMsg = no ad network here";
    private LoadingActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Cleared after setup, so each test sees only the logs of its own calls.
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Picks out windows added through the window manager whose FrameLayout holds a BannerView,
     * which tells the top banner apart from any other window.
     */
    private List<View> bannerWindows() {
        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews().stream()
                .filter(v -> v instanceof FrameLayout && ((FrameLayout) v).getChildAt(0) instanceof BannerView)
                .collect(Collectors.toList());
    }

    private void assertBottomBannerLoaded() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The bottom banner is expected as the last child added to the content view, centred along
        // the bottom edge.
        FrameLayout bottom = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        assertTrue(bottom.getChildAt(0) instanceof BannerView);
        assertEquals(Collections.singletonList(NO_BANNER), logs("AD_DEMO"));
    }

    @Test
    public void topBannerWindowIsAddedOnceAndLoadedOnEachCall() {
        game.setUnityText0();
        List<View> windows = bannerWindows();
        assertEquals(1, windows.size());
        assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) windows.get(0).getLayoutParams()).gravity);
        assertEquals(Collections.singletonList(NO_BANNER), logs("AD_DEMO"));

        game.setUnityText0();
        // A second call must reuse the same window yet load again, giving two no-ad logs.
        assertEquals(windows, bannerWindows());
        assertEquals(Arrays.asList(NO_BANNER, NO_BANNER), logs("AD_DEMO"));
    }

    @Test
    public void initAsksForMissingPermissionsAndLoadsABottomBanner() {
        new tengxingAd().Init();
        assertEquals(Collections.singletonList("Main Camera.FromAndroid(  android Init )"), logs("Unity"));
        int flags = game.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        // No permission is granted by default, so all three must be requested in this order with
        // the checked request code.
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        assertEquals("Android Jar初始化完毕", ShadowToast.getTextOfLatestToast());
        assertBottomBannerLoaded();
    }

    @Test
    public void initWithPermissionsFetchesTheSplashAdForTheGame() {
        // With all three granted, Init requests nothing and shows the splash instead: a
        // full-height container at child 1 and a TextView at child 2 of the content view.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        new tengxingAd().Init();
        assertNull(shadowOf(game).getLastRequestedPermission());
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(1).getLayoutParams().height);
        assertTrue(content.getChildAt(2) instanceof TextView);
        // The splash's no-ad log comes before the banner's, which pins the order in which Init
        // loads them.
        assertEquals(Arrays.asList(NO_SPLASH, NO_BANNER), logs("AD_DEMO"));
    }

    @Test
    public void showBannerTellsUnityAndLoadsABottomBanner() {
        new tengxingAd().ShowBanner();
        assertEquals(Collections.singletonList("Main Camera.FromAndroid(ShowBanner)"), logs("Unity"));
        assertBottomBannerLoaded();
    }
}
