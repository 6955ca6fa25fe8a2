/*
 * Robolectric tests of the downloads screen over the INSTASAVE folder in external storage. The
 * first test creates three empty files, lists the folder itself, reverses that order and expects
 * the rows in that order. It then checks each row's share intent, play button and play intent, a
 * delete, and the up arrow. The second test checks that the no-downloads text shows both with no
 * folder and with an empty one, and that with no folder the list gets no adapter.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "INSTASAVE");

    private DownloadsActivity open() {
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    private static View row(RecyclerView list, int position, int control) {
        // Idles first so pending layout runs and a holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(control);
    }

    @Test
    public void savedFilesAreListedReversedAndEachRowPlaysSharesAndDeletes() throws Exception {
        folder.mkdirs();
        for (String name : new String[]{"1.jpg", "2.mp4", "3.jpg"}) {
            assertTrue(new File(folder, name).createNewFile());
        }
        List<String> expected = new ArrayList<>();
        // The expected order is taken from listFiles and reversed, not from the creation order,
        // because listFiles gives no fixed order.
        for (File file : folder.listFiles()) {
            expected.add(file.getAbsolutePath());
        }
        Collections.reverse(expected);

        DownloadsActivity downloads = open();
        RecyclerView list = downloads.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, downloads.findViewById(R.id.tv_dl_nodownloads).getVisibility());
        for (int i = 0; i < expected.size(); i++) {
            row(list, i, R.id.ib_share).performClick();
            // The started activity is the chooser, so the real share intent is read from its
            // EXTRA_INTENT.
            Intent share = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(Uri.fromFile(new File(expected.get(i))), share.getParcelableExtra(Intent.EXTRA_STREAM));
            boolean video = expected.get(i).endsWith(".mp4");
            assertEquals(video ? "video/*" : "image/*", share.getType());
            View play = row(list, i, R.id.ib_play);
            assertEquals(video ? View.VISIBLE : View.GONE, play.getVisibility());
            if (video) {
                play.performClick();
                assertEquals(expected.get(i), shadowOf(downloads).getNextStartedActivity().getStringExtra("URL"));
            }
        }

        row(list, 0, R.id.ib_delete).performClick();
        // Idling lets the delete broadcast reach the screen and lets the list lay out again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(expected.get(0)).exists());
        // Both the adapter's count and the laid-out children drop from 3 to 2, so the rows are
        // rebuilt and not only the data.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());

        // The up arrow must finish the screen.
        shadowOf(downloads).clickMenuItem(android.R.id.home);
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void aMissingOrEmptyFolderShowsTheNoDownloadsText() {
        DownloadsActivity downloads = open();
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.tv_dl_nodownloads).getVisibility());
        // A missing folder leaves the list with no adapter at all.
        assertNull(((RecyclerView) downloads.findViewById(R.id.recycler_view)).getAdapter());

        // Creating the folder without files must still show the text, so an empty folder and a
        // missing folder look alike.
        folder.mkdirs();
        downloads = open();
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.tv_dl_nodownloads).getVisibility());
    }
}
