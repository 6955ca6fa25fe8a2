/*
 * Checks each row of SettingsActivity by clicking it and reading the next intent Robolectric
 * recorded, then checks that up closes the screen. tap pairs the click with that read, and chosen
 * asserts a chooser and unwraps the intent inside it. The mail rows are told apart only by their
 * subjects.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static Intent tap(SettingsActivity settings, int row) {
        settings.findViewById(row).performClick();
        // Each call consumes one recorded intent, so rows must be tapped and read one at a time.
        return shadowOf(settings).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent is the one the user's chosen app would receive.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachRowStartsItsIntentAndUpCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(GuidelinesActivity.class.getName(),
                tap(settings, R.id.action_guide).getComponent().getClassName());
        assertEquals(Uri.parse("market://details?id=com.fenrario.instasave"),
                tap(settings, R.id.action_rateus).getData());

        // Feedback and feature requests both wrap a SENDTO with a mailto address.
        Intent feedback = chosen(tap(settings, R.id.action_feedback));
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        Intent feature = chosen(tap(settings, R.id.action_new_feature));
        assertEquals(Intent.ACTION_SENDTO, feature.getAction());
        // The feature request must use a different subject from feedback, or the two rows would
        // send the same mail.
        assertTrue(!feature.getStringExtra(Intent.EXTRA_SUBJECT)
                .equals(feedback.getStringExtra(Intent.EXTRA_SUBJECT)));

        Intent share = chosen(tap(settings, R.id.action_shareapp));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with this app's store details path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenrario.instasave"));

        // The home menu item is the action bar's up button, which finishes the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
