/*
 * Robolectric tests that seed the apprater preferences with a launch count and a first-launch
 * time, start MainActivity, and check whether the rating dialog appears. Starting MainActivity
 * adds one launch to the seeded count, so the expected outcomes include that launch.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * One day in milliseconds, computed as AppRater computes it.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static void launchedBefore(int launches, long firstLaunch) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", launches).putLong("date_firstlaunch", firstLaunch).commit();
    }

    private static AlertDialog startMainScreen() {
        // Clearing the recorded dialogs makes getLatestDialog return null when this start shows
        // none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void choose(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the work of the click finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSeventhLaunchAfterThreeDaysAsksAndNeverIsKept() {
        // 6 stored launches plus this one make 7, and 4 days ago passes the 3-day wait, so the
        // dialog shows.
        launchedBefore(6, System.currentTimeMillis() - 4 * DAY);
        AlertDialog dialog = startMainScreen();
        assertTrue(dialog.isShowing());
        choose(dialog, DialogInterface.BUTTON_NEGATIVE);

        // After No, thanks, the flag stops the check, so no dialog appears.
        assertNull(startMainScreen());
    }

    @Test
    public void tooFewLaunchesOrDaysDoNotAskAndLaterStartsCountingAgain() {
        // 5 + 1 = 6 launches is one short. Later, 9 + 1 = 10 launches pass the count, but 1 day
        // fails the wait.
        launchedBefore(5, System.currentTimeMillis() - 4 * DAY);
        assertNull(startMainScreen());
        launchedBefore(9, System.currentTimeMillis() - DAY);
        assertNull(startMainScreen());

        launchedBefore(6, System.currentTimeMillis() - 4 * DAY);
        choose(startMainScreen(), DialogInterface.BUTTON_NEUTRAL);
        // Remind me later reset the count to 0, so the next start reaches only 1 and shows no
        // dialog.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE)
                .getLong("launch_count", -1));
        assertNull(startMainScreen());
    }
}
