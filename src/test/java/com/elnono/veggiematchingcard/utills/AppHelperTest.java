/*
 * Checks the sound box end to end. Unticking it on one dashboard is saved and seen by a second
 * dashboard, and clicks then play nothing until the box is ticked again.
 */
package com.elnono.veggiematchingcard.utills;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void soundBoxSilencesClicksAndIsKeptAcrossRestarts() throws Exception {
        // Sound starts on, so this click on the first dashboard turns it off.
        StartApp.afterSplash().findViewById(R.id.chk_sound).performClick();
        Activity dashboard = StartApp.afterSplash();
        CheckBox sound = dashboard.findViewById(R.id.chk_sound);
        assertFalse(sound.isChecked());
        // Both dashboards share AppHelper's one pool, because init loads it only once for each
        // application, so earlier plays are cleared here.
        shadowOf(AppHelper.soundPool).clearPlayed();
        dashboard.findViewById(R.id.btn_Play).performClick();
        assertFalse(shadowOf(AppHelper.soundPool).wasResourcePlayed(R.raw.click));

        sound.performClick();
        dashboard.findViewById(R.id.btn_Play).performClick();
        assertTrue(shadowOf(AppHelper.soundPool).wasResourcePlayed(R.raw.click));
    }
}
