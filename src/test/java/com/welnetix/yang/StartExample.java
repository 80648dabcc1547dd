package com.welnetix.yang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welnetix.yang.activity.LoadingActivity;
import com.welnetix.yang.activity.tengxingAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, where Android's host is Robolectric: launches the launcher activity, agrees
 * to the terms, and in the game activity that opens does Unity's part, printing what each call
 * gives. Its name keeps it out of the test run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void printLogs() {
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (log.tag.equals("Unity") || log.tag.equals("AD_DEMO")) {
                System.out.println("    " + log.tag + ": " + log.msg);
            }
        }
        ShadowLog.clear();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getSimpleName());

        start.findViewById(R.id.txfinsh).performClick();
        LoadingActivity game = Launch.next(start, LoadingActivity.class);
        System.out.println("Agree (txfinsh) opened: " + game.getClass().getSimpleName());
        ShadowLog.clear();

        new tengxingAd().Init();
        System.out.println("new tengxingAd().Init(): toast \"" + ShadowToast.getTextOfLatestToast()
                + "\", permissions asked " + Arrays.toString(shadowOf(game).getLastRequestedPermission().requestedPermissions));
        printLogs();

        game.setUnityText0();
        System.out.println("setUnityText0(): banner window at the top");
        printLogs();

        System.out.println("setUnityText2(\"\"): \"" + game.setUnityText2("") + "\"");
    }
}
