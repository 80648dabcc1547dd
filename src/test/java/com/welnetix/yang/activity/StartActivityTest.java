/*
 * Robolectric tests of the first screen's paths into the game. Agreeing stores first_open as
 * false, continuing leaves it true, and a stored false skips straight to LoadingActivity; each of
 * these paths finishes StartActivity. The tests also check the licence and privacy links and the
 * RxBus events that open the same screens.
 */
package com.welnetix.yang.activity;

import com.welnetix.yang.Launch;
import com.welnetix.yang.R;
import com.welnetix.yang.dialog.LinsActivity;
import com.welnetix.yang.dialog.SharedPreferencesUtil;
import com.welnetix.yang.dialog.YisiActivity;
import com.welnetix.yang.rxBus.Postionid;
import com.welnetix.yang.rxBus.RxBus;
import com.welnetix.yang.rxBus.Xukemode;
import com.welnetix.yang.rxBus.Yisimode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static boolean firstOpen() {
        // Reads the flag StartActivity writes, with true as the default when nothing has been
        // stored yet.
        return SharedPreferencesUtil.getBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
    }

    @Test
    public void agreeStoresTheFlagAndOpensTheGame() {
        StartActivity start = launch();
        start.findViewById(R.id.txfinsh).performClick();
        assertFalse(firstOpen());
        Launch.next(start, LoadingActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void continueOpensTheGameAndStoresNothing() {
        StartActivity start = launch();
        start.findViewById(R.id.txfinsh2).performClick();
        assertTrue(firstOpen());
        Launch.next(start, LoadingActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToTheGame() {
        // Stored before launch, so onCreate already sees a returning user.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_open", false);
        StartActivity start = launch();
        Launch.next(start, LoadingActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void linksOpenLicenceAndPrivacy() {
        StartActivity start = launch();
        // The container view serves as the licence link.
        start.findViewById(R.id.container).performClick();
        Launch.next(start, LinsActivity.class);
        start.findViewById(R.id.yisi).performClick();
        Launch.next(start, YisiActivity.class);
    }

    @Test
    public void busEventsOpenTheirScreens() {
        StartActivity start = launch();
        RxBus.getDefault().post(new Xukemode(1));
        // PublishSubject delivers only events posted after a subscription, so this post is lost
        // until onActionFinish subscribes the activity.
        assertNull("posted before subscribing", shadowOf(start).getNextStartedActivity());
        start.onActionFinish();
        RxBus.getDefault().post(new Xukemode(1));
        Launch.next(start, LinsActivity.class);
        RxBus.getDefault().post(new Yisimode(1));
        Launch.next(start, YisiActivity.class);
        // Confirms that each event started exactly one screen before Postionid, which opens the
        // game and finishes the start screen.
        assertNull(shadowOf(start).getNextStartedActivity());
        RxBus.getDefault().post(new Postionid(1));
        Launch.next(start, LoadingActivity.class);
        assertTrue(start.isFinishing());
    }
}
