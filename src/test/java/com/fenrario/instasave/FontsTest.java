/*
 * Checks that starting MainActivity registers two typefaces in the shared FontCache singleton and
 * binds them to its views. The test idles the main looper briefly so start work can run. It then
 * reads both faces by key and compares them by identity with the button's and link field's
 * typefaces. It also confirms that a repeat lookup returns the same object and that an unknown key
 * gives null.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import com.fenrario.instasave.helper.FontCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    @Test
    public void boundTextsShowTheTypefacesRegisteredAtStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor moves the clock ahead by 100 ms, so tasks posted with a short delay during setup
        // also run before the lookups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Typeface regular = FontCache.getInstance().get("Tepeno-R");
        Typeface light = FontCache.getInstance().get("Tepeno-L");
        assertNotNull(regular);
        assertNotSame(regular, light);
        assertSame(regular, ((TextView) main.findViewById(R.id.btn_download)).getTypeface());
        assertSame(light, ((TextView) main.findViewById(R.id.et_link)).getTypeface());
        assertSame(regular, FontCache.getInstance().get("Tepeno-R"));
        assertNull(FontCache.getInstance().get("Unregistered"));
    }
}
