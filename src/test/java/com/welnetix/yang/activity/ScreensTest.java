/*
 * Robolectric tests that drive the game activity's Unity-facing calls and check which screen each
 * one opens: the licence and privacy pages with their strings, the splash that finishes on its own
 * without an ad, the exit dialog's two buttons, and the hand-off to a market page for rating. Each
 * test builds a fresh LoadingActivity and follows the started intent with Launch.next.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnetix.yang.Launch;
import com.welnetix.yang.R;
import com.welnetix.yang.dialog.LinsActivity;
import com.welnetix.yang.dialog.YisiActivity;
import com.welnetix.yang.dialogAd.DialogFinsh;
import com.welnetix.yang.util.TestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static LoadingActivity game() {
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    /**
     * Expects the content view to be a ViewGroup, such as a scroll view, whose first child is the
     * TextView holding the text.
     */
    private static String shownText(Activity screen) {
        ViewGroup scroll = (ViewGroup) shadowOf(screen).getContentView();
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void unityOpensLicenceAndPrivacyWithTheirTexts() {
        LoadingActivity game = game();
        game.setUntyxuke("");
        assertEquals(game.getString(R.string.xuke), shownText(Launch.next(game, LinsActivity.class)));
        game.setUntyyisi("");
        assertEquals(game.getString(R.string.yisi), shownText(Launch.next(game, YisiActivity.class)));
    }

    @Test
    public void splashWithoutAdReturnsToTheGameAfterTwoSeconds() {
        LoadingActivity game = game();
        game.setUnityText("");
        SplashActivity splash = Launch.next(game, SplashActivity.class);
        // 1900 ms is just short of the 2000 ms minimum counted from the splash fetch, and 200 ms
        // more passes it; this relies on the SDK reporting no ad here, so that onNoAD schedules
        // the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitDialogCancelsOrQuitsTheGame() {
        LoadingActivity game = game();
        game.setUnityText4("");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogFinsh && dialog.isShowing());
        // The first button only dismisses, so the game keeps running; a second dialog is then
        // opened to check the quitting button.
        dialog.findViewById(R.id.txfinsh).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.setUnityText4("");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txfinsh2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void ratingOpensTheMarketPageAndFinishes() {
        LoadingActivity game = game();
        game.setUnityText3("");
        PingfenActivity rating = Launch.next(game, PingfenActivity.class);
        // PingfenActivity starts the market intent and finishes inside onCreate, so both can be
        // checked right after setup; the id in the URI is the package name.
        Intent market = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.welnetix.yang", market.getDataString());
        assertTrue(rating.isFinishing());
    }

    @Test
    public void playShowsItsLayout() {
        playActivity play = Robolectric.buildActivity(playActivity.class).setup().get();
        assertTrue(shadowOf(play).getContentView() instanceof FrameLayout);
    }

    @Test
    public void jarInfo() {
        assertEquals("This is a Jar info.", TestUtils.getJarInfo());
    }
}
