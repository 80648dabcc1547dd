/*
 * Runs two dialogs on a fully started playActivity under Robolectric and clicks their buttons by
 * view id. Each test checks that a click closes the dialog and has its effect: the consent dialog
 * stores the FIRST_OPEN flag, and the tip dialog finishes its owner.
 */
package com.welnetix.yang.dialog;

import android.app.Activity;

import com.welnetix.yang.R;
import com.welnetix.yang.activity.playActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity owner;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs shown on it
        // have a live window.
        owner = Robolectric.buildActivity(playActivity.class).setup().get();
    }

    @Test
    public void consentDialogStoresTheFlagOnlyOnAgree() {
        DialogFinshys dialog = new DialogFinshys(owner);
        dialog.show();
        dialog.findViewById(R.id.txfinsh2).performClick();
        assertFalse(dialog.isShowing());
        // Reading with default true and still getting true shows the txfinsh2 click stored no
        // false flag.
        assertTrue(SharedPreferencesUtil.getBoolean(owner, SharedPreferencesUtil.FIRST_OPEN, true));

        // The same dialog is shown again after being dismissed, so the agree click runs on the
        // reused dialog.
        dialog.show();
        dialog.findViewById(R.id.txfinsh).performClick();
        assertFalse(dialog.isShowing());
        // Only the txfinsh click turns the flag false.
        assertFalse(SharedPreferencesUtil.getBoolean(owner, SharedPreferencesUtil.FIRST_OPEN, true));
    }

    @Test
    public void tipDialogQuitFinishesItsOwner() {
        DialogTS dialog = new DialogTS(owner);
        // The owner is tied to the dialog explicitly because the last assert checks isFinishing on
        // this same activity.
        dialog.setOwnerActivity(owner);
        dialog.show();
        dialog.findViewById(R.id.txfinsh2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(owner.isFinishing());
    }
}
