/*
 * Runs the start flow: the splash screen hands over either to the guide or to the main screen,
 * depending on the GUIDE_DONE flag in default shared preferences. splashHandsOver advances the
 * main looper by two seconds so the splash's delayed hand-over runs, then returns the intent it
 * started. The first test walks the guide to its last page and presses its button, which stores
 * the flag. The second test presets the flag and expects the main screen.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a fresh Robolectric application, so the flag starts unset unless a test
     * writes it.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static Intent splashHandsOver() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds must cover the splash delay; a longer delay would leave the splash
        // unfinished and fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideWhoseGotItIsStoredAndOpensTheMainScreen() {
        Intent next = splashHandsOver();
        assertEquals(GuidelinesActivity.class.getName(), next.getComponent().getClassName());

        GuidelinesActivity guide = Robolectric.buildActivity(GuidelinesActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.gl_viewpager);
        // The guide has five pages, so index 4 is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        // Jumping without animation and then idling lets the pager build the page views at once.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // The pager also keeps neighbouring pages as children, so all children are scanned for the
        // last page's text instead of assuming an index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown.add(((TextView) pager.getChildAt(i).findViewById(R.id.tv_glf)).getText().toString());
        }
        assertTrue(shown.contains("Delete or Share saved pictures and videos or play it"));

        guide.findViewById(R.id.btn_gotit).performClick();
        // Pressing the button stores the flag that later runs check.
        assertTrue(preferences.getBoolean("GUIDE_DONE", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        preferences.edit().putBoolean("GUIDE_DONE", true).commit();
        assertEquals(MainActivity.class.getName(), splashHandsOver().getComponent().getClassName());
    }
}
