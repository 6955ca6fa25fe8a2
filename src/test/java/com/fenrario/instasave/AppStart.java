package com.fenrario.instasave;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): does the launcher's part under Robolectric, the app's host here. It starts
 * the manifest's launcher activity, lets the splash hand over and prints the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static Activity startScreen(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity launcher = startScreen(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started " + launcher.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity front = startScreen(shadowOf(launcher).getNextStartedActivity());
        System.out.println("In front: " + front.getClass().getSimpleName());
    }
}
