/*
 * Drives MainActivity end to end under Robolectric against a local HTTP server that serves fake
 * post pages. Each test starts the server on a free loopback port, builds the activity, and types
 * or copies a link. While pumping the main looper, it waits for the progress view to hide. It then
 * checks which views show, the snackbar text, the intents started and the requests enqueued with
 * the shadowed DownloadManager. The shared requested list records every path the server receives,
 * so tests can tell whether the app reached the network.
 */
package com.fenrario.instasave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.LegacyStorageRequest.class)
public class MainActivityTest {

    /**
     * Robolectric refuses every folder but the standard ones from SDK 29 on; an app with legacy
     * storage, as this one is, may make its own folder on external storage.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The real request behind this shadow; returning it keeps builder-style chaining on the
         * request working.
         */
        @RealObject DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File base = Environment.getExternalStoragePublicDirectory(dirType);
            // mkdirs creates the folder when it is absent and its result is ignored, so an
            // existing folder is fine too.
            base.mkdirs();
            // The base shadow records base plus subPath as the destination, which later tests read
            // back with getDestination.
            setDestinationFromBase(base, subPath);
            return request;
        }
    }

    private HttpServer server;
    private String base;
    /**
     * Copy-on-write because the server handler adds from its own thread while the test thread
     * reads; paths are kept in arrival order.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startPostServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound,
        // so repeated runs don't clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // The page type comes from the path: a path containing /video/ gives video, /site/
            // gives website, and anything else gives the photo type string; for example
            // post("video") is served as a video page.
            String type = path.contains("/video/") ? "video" : path.contains("/site/") ? "website" : "instapp:photo";
            // Every page carries both an image and a video meta tag pointing back at this server,
            // so whichever one the app follows, its media request lands in requested.
            byte[] body = ("<html><head><meta property=\"og:type\" content=\"" + type + "\">"
                    + "<meta property=\"og:image\" content=\"" + base + "/media/preview.jpg\">"
                    + "<meta property=\"og:video\" content=\"" + base + "/media/clip.mp4\">"
                    + "</head></html>").getBytes(StandardCharsets.UTF_8);
            // Any path containing /gone/ answers 404 with the same body, which exercises the app's
            // fetch-failure branch.
            int status = path.contains("/gone/") ? 404 : 200;
            // Media paths claim image/jpeg so a preview load sees an image type; every other path
            // is served as HTML.
            exchange.getResponseHeaders().add("Content-Type", path.startsWith("/media/") ? "image/jpeg" : "text/html");
            // Passing the exact body length sends a fixed Content-Length instead of a chunked
            // response.
            exchange.sendResponseHeaders(status, body.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopPostServer() {
        // A delay of zero stops the server at once, so the next test's new server isn't held up by
        // open exchanges.
        server.stop(0);
    }

    private String post(String kind) {
        // Puts the post host segment and /p/ into the path; for example post("photo") ends in
        // /p/photo/. A link without that segment is refused by the app, as a test below shows.
        return base + "/www.instagram.com/p/" + kind + "/";
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 10 seconds, measured from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // A missed deadline fails the test with "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives the server thread time to answer; idling then runs any callbacks the
            // app posted to the main looper, which only run when the test idles it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MainActivity start() {
        // setup drives the activity through create, start and resume, so its start-up work has
        // begun when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MainActivity fetch(String link) throws InterruptedException {
        MainActivity main = start();
        ((EditText) main.findViewById(R.id.et_link)).setText(link);
        // Pressing download starts the fetch, and the progress view going back to GONE marks it as
        // finished, whether it succeeded or failed.
        main.findViewById(R.id.btn_download).performClick();
        waitFor(() -> main.findViewById(R.id.pb).getVisibility() == View.GONE);
        return main;
    }

    private static String snackbar(MainActivity main) {
        // Idles first so a snackbar shown from a posted callback is attached before the lookup;
        // returns null when none is showing.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view comes from the design support library's id, not from this app's
        // R.
        TextView text = main.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void typedPhotoLinkShowsItsPreviewWithoutPlay() throws Exception {
        MainActivity main = fetch(post("photo"));
        // A fetched photo post swaps the link entry for the result card, without the play button.
        assertEquals(View.VISIBLE, visibility(main, R.id.card_view));
        assertEquals(View.GONE, visibility(main, R.id.lnr_main));
        assertEquals(View.GONE, visibility(main, R.id.ib_play));
        // The preview image is requested after the page, so its arrival is awaited separately.
        waitFor(() -> requested.contains("/media/preview.jpg"));
    }

    @Test
    public void videoPostShowsPlayWhichOpensThePlayer() throws Exception {
        MainActivity main = fetch(post("video"));
        assertEquals(View.VISIBLE, visibility(main, R.id.ib_play));
        main.findViewById(R.id.ib_play).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        // Play opens VideoViewActivity and passes the video meta URL, not the image one, in the
        // "URL" extra.
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(base + "/media/clip.mp4", play.getStringExtra("URL"));
    }

    @Test
    public void linkWithoutThePostHostIsInvalidAndAFailedFetchGoesBackToLinkEntry() throws Exception {
        MainActivity main = fetch(base + "/p/photo/");
        // The missing host segment is caught before any network call, which is why requested must
        // still be empty.
        assertEquals("Invalid URL", snackbar(main));
        assertTrue(requested.isEmpty());

        main = fetch(post("gone"));
        // The 404 page yields the error snackbar and returns the screen to link entry.
        assertEquals("Error!", snackbar(main));
        assertEquals(View.GONE, visibility(main, R.id.card_view));
        assertEquals(View.VISIBLE, visibility(main, R.id.lnr_main));
    }

    @Test
    public void copiedLinkIsFetchedOnResumeAndAClipboardChangeRestartsTheScreen() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("post", post("photo")));
        // No link is typed here: resuming with a post link on the clipboard is enough to start the
        // fetch.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        waitFor(() -> main.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, visibility(main, R.id.card_view));
        assertTrue(requested.contains("/www.instagram.com/p/photo/"));

        clipboard.setPrimaryClip(ClipData.newPlainText("post", post("video")));
        // Changing the clip while the screen is up finishes it at once.
        assertTrue(main.isFinishing());
        // The restart intent is recorded on the application, not on the activity.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The new screen is created before the old one is destroyed, and still hears the next change.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Destroying the old screen only after the new one exists checks that tearing it down
        // leaves the new screen's clipboard listener working.
        first.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("post", post("photo")));
        assertTrue(next.isFinishing());
    }

    @Test
    public void saveEnqueuesTheVideoIntoInstasaveAndReportsCompletion() throws Exception {
        // With the permission already granted, save enqueues at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = fetch(post("video"));
        main.findViewById(R.id.ib_im_download).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is expected, for the video URL rather than the preview image.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(base + "/media/clip.mp4"), request.getUri());
        String destination = request.getDestination().getPath();
        // The file name must be a run of digits with .mp4, inside an INSTASAVE folder; the regex
        // accepts any number of digits.
        assertTrue(destination, destination.matches(".*/INSTASAVE/\\d+\\.mp4"));

        // A bare download-complete broadcast with no download id extra is enough to produce the
        // completion snackbar.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertEquals("Download Completed!", snackbar(main));
    }

    @Test
    public void photoIsSavedAsJpgAndAnUnknownTypeOrNoUrlIsRefused() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        // Saving before any fetch has no media URL, so it is refused with a snackbar and nothing
        // is enqueued.
        main.findViewById(R.id.ib_im_download).performClick();
        assertEquals("No URL Found!", snackbar(main));

        main = fetch(post("photo"));
        main.findViewById(R.id.ib_im_download).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(base + "/media/preview.jpg"), request.getUri());
        // Photo media is saved with a .jpg extension.
        assertTrue(request.getDestination().getPath().endsWith(".jpg"));

        // A page of another type leaves the previous media URL, which is then not saved.
        ((EditText) main.findViewById(R.id.et_link)).setText(post("site"));
        main.findViewById(R.id.btn_download).performClick();
        // Waiting for the site page request first means the progress check below can't pass on the
        // state left by the previous fetch.
        waitFor(() -> requested.contains("/www.instagram.com/p/site/"));
        // main was reassigned above, so the lambda needs this effectively final copy.
        MainActivity last = main;
        waitFor(() -> last.findViewById(R.id.pb).getVisibility() == View.GONE);
        main.findViewById(R.id.ib_im_download).performClick();
        assertEquals("URL Invalid!", snackbar(main));
        // The count stays at the single earlier photo request, so the refused save enqueued
        // nothing.
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void saveWithoutThePermissionAsksForItAndDenialSavesNothing() throws Exception {
        MainActivity main = fetch(post("photo"));
        // Without the grant, save asks for WRITE_EXTERNAL_STORAGE instead of enqueuing.
        main.findViewById(R.id.ib_im_download).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric doesn't answer permission requests, so the denial is fed back by calling the
        // callback directly.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void cardDeleteGoesBackToLinkEntryAndRefreshOpensInstagramOnlyWhenInstalled() throws Exception {
        MainActivity main = fetch(post("photo"));
        main.findViewById(R.id.ib_im_refresh).performClick();
        // With no package installed to hand off to, refresh starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity in the shadow package manager lets the app resolve a
        // launch intent for that package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        main.findViewById(R.id.btn_open_ig).performClick();
        // Once the package is present, the open button starts exactly that component.
        assertEquals(instagram, shadowOf(main).getNextStartedActivity().getComponent());

        main.findViewById(R.id.ib_im_delete).performClick();
        assertEquals(View.GONE, visibility(main, R.id.card_view));
        assertEquals(View.VISIBLE, visibility(main, R.id.lnr_main));
        // Delete also clears the link field to empty text.
        assertEquals("", ((EditText) main.findViewById(R.id.et_link)).getText().toString());
    }

    @Test
    public void rateOpensTheMarketPageOrSaysItCouldNot() {
        MainActivity main = start();
        main.findViewById(R.id.ib_rate).performClick();
        // Rate opens the store details page for this app's own package through the market scheme.
        assertEquals(Uri.parse("market://details?id=com.fenrario.instasave"),
                shadowOf(main).getNextStartedActivity().getData());

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, which
        // pushes the app into its failure toast.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.ib_rate).performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIsRefusedOnlyWhileAnAdShows() {
        MainActivity main = start();
        // Showing ad_wrapper by hand is enough for back to be refused with a toast and the screen
        // kept open.
        main.findViewById(R.id.ad_wrapper).setVisibility(View.VISIBLE);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Please close the ad to go back", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ad_wrapper).setVisibility(View.GONE);
        main.onBackPressed();
        // With the ad area hidden, back finishes the activity normally.
        assertTrue(main.isFinishing());
        assertNotNull(main.findViewById(R.id.flurry_close));
    }
}
