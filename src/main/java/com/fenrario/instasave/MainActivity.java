/*
 * Lets the user fetch an Instagram post and save its photo or video. A link comes either from the
 * clipboard on resume or from the text field on a Download tap. RetrieveFeedTask loads the page
 * with Jsoup and reads its Open Graph meta tags, then hands the media type and URL back on the UI
 * thread, where onClick and downloadFile read them. Files are saved through DownloadManager into
 * an INSTASAVE folder, after a storage-permission check on API 23 and up. Each fetch also shows a
 * native Flurry ad, and the back button stays blocked until that ad's close button is used. A
 * clipboard change restarts the screen so the new link is picked up.
 */
package com.fenrario.instasave;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.io.File;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Serves as the single click listener for every button, and onClick tells the taps apart by
 * comparing view references.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText et_link;
    private LinearLayout lnr_main;
    private CardView card_view;
    private ProgressBar pb;
    private ImageView iv_image;
    private ImageButton ib_im_download, ib_im_delete, ib_im_refresh, ib_rate,
            ib_settings, ib_play;
    private Button btn_open_ig, btn_download, btn_open_folder;
    /**
     * Registered in onCreate and unregistered in onDestroy, and it only shows a snackbar when a
     * download completes.
     */
    BroadcastReceiver onComplete;
    /**
     * Media URL from the last finished fetch, which is what downloads and playback use. An empty
     * value means there is nothing to save, and the delete button clears it to that state.
     */
    private String tempIMURL = "";
    /**
     * The og:type content from the last fetch, for example "video" or "instapp:photo". It selects
     * the .mp4 or .jpg name and whether the play button shows.
     */
    private String type = "";
    /**
     * The last link a fetch was started for, set before the fetch runs. onResume compares the
     * clipboard against it, so the same link is not fetched again on every return, even after a
     * failed fetch.
     */
    private String baseUrl = "";
    private CoordinatorLayout coordinatorLayout;
    private final String TAG = "INSTASAVE";
    /**
     * Per instance, so the instance that a clipboard change starts registers its own listener even
     * though the old instance is destroyed only after it. It keeps each instance to one listener.
     */
    boolean bHasClipChangedListener = false;
    /**
     * Set in onCreate before RegPrimaryClipChanged runs, because the listener calls use it.
     */
    ClipboardManager myClipBoard;

    //Flurry Ads
    private FlurryAdNative mFlurryAdNative = null;
    /**
     * Ad space name handed to each FlurryAdNative that displayFlurry creates.
     */
    private String mAdSpaceName = "IFI_HOME_NATIVE";
    private TextView adSourceTxt;
    private TextView adHeadlineTxt;
    private ViewGroup adVideo;
    private ImageView adSponsorImg;
    private RelativeLayout adWrapper;
    private ImageView adImage;
    private TextView adDescription;
    private ImageView mCloseBtn;
    private Button mAdCta;
    /**
     * Asset keys that onFetched passes to getAsset to fill the ad views.
     */
    private static final String AD_ASSET_VIDEO_URL = "videoUrl";
    private static final String AD_ASSET_SEC_IMAGE = "secImage";
    private static final String AD_ASSET_SEC_HQ_IMAGE = "secHqImage";
    private static final String AD_ASSET_SEC_HQ_BRANDING_LOGO = "secHqBrandingLogo";
    private static final String AD_ASSET_SEC_HQ_RATING_IMAGE = "secHqRatingImg";
    private static final String AD_ASSET_CTA = "callToAction";
    private static final String AD_ASSET_SHOW_RATING = "showRating";
    private static final String AD_ASSET_SUMMARY = "summary";
    private static final String AD_ASSET_SOURCE = "source";
    private static final String AD_ASSET_HEADLINE = "headline";
    /**
     * Created anew on each ad impression, and onDestroy cancels whichever timer is current.
     */
    private CountDownTimer mCloseButtonTimer;

    //Clipboard change listener
    ClipboardManager.OnPrimaryClipChangedListener mPrimaryClipChangedListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {

                // Finishes this instance and starts a fresh one whose onResume reads the new
                // clipboard text. The start goes through the base context, which is not an
                // Activity, so FLAG_ACTIVITY_NEW_TASK is needed for the launch.
                public void onPrimaryClipChanged() {
                    myClipBoard.getPrimaryClip();
                    finish();
                    Intent i = new Intent(getBaseContext(), MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getBaseContext().startActivity(i);
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout, so every findViewById below depends on this running first.
        DataBindingUtil.setContentView(this, R.layout.activity_main);

        et_link = (EditText) findViewById(R.id.et_link);
        lnr_main = (LinearLayout) findViewById(R.id.lnr_main);
        card_view = (CardView) findViewById(R.id.card_view);
        pb = (ProgressBar) findViewById(R.id.pb);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        ib_im_download = (ImageButton) findViewById(R.id.ib_im_download);
        ib_im_delete = (ImageButton) findViewById(R.id.ib_im_delete);
        ib_im_refresh = (ImageButton) findViewById(R.id.ib_im_refresh);
        ib_rate = (ImageButton) findViewById(R.id.ib_rate);
        ib_settings = (ImageButton) findViewById(R.id.ib_settings);
        btn_open_ig = (Button) findViewById(R.id.btn_open_ig);
        btn_download = (Button) findViewById(R.id.btn_download);
        btn_open_folder = (Button) findViewById(R.id.btn_open_folder);
        ib_play = (ImageButton) findViewById(R.id.ib_play);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        //Flurry Ad
        adWrapper = (RelativeLayout) findViewById(R.id.ad_wrapper);
        adSourceTxt = (TextView) findViewById(R.id.ad_source);
        adHeadlineTxt = (TextView) findViewById(R.id.ad_headline);
        adDescription = (TextView) findViewById(R.id.ad_description);
        adVideo = (ViewGroup) findViewById(R.id.ad_video);
        adImage = (ImageView) findViewById(R.id.ad_image);
        adSponsorImg = (ImageView) findViewById(R.id.sponsored_image);
        mCloseBtn = (ImageView) findViewById(R.id.flurry_close);
        mAdCta = (Button) findViewById(R.id.flurry_cta);

        // All of these route to onClick. The ad wrapper is included so taps on the ad block are
        // caught rather than passing through.
        ib_im_download.setOnClickListener(this);
        ib_im_delete.setOnClickListener(this);
        ib_im_refresh.setOnClickListener(this);
        btn_open_ig.setOnClickListener(this);
        btn_download.setOnClickListener(this);
        btn_open_folder.setOnClickListener(this);
        ib_play.setOnClickListener(this);
        ib_rate.setOnClickListener(this);
        ib_settings.setOnClickListener(this);
        adWrapper.setOnClickListener(this);

        myClipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                Snackbar.make(coordinatorLayout, "Download Completed!", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
        };

        // Paired with the unregisterReceiver in onDestroy. Skipping either would leak the receiver
        // or make the unregister fail.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Registers the clipboard listener once for this instance. The flag inside makes a
        // repeated call harmless.
        RegPrimaryClipChanged();

        //Ask user to rate the app
        AppRater.app_launched(this);

        FlurryAgent.logEvent("App Launch");

    }

    /**
     * Adds the listener only when the flag shows none is registered, then records that it is.
     */
    private void RegPrimaryClipChanged() {
        if (!bHasClipChangedListener) {
            myClipBoard.addPrimaryClipChangedListener(mPrimaryClipChangedListener);
            bHasClipChangedListener = true;
        }
    }

    /**
     * Removes the listener only if this instance added it, so calling it twice or before
     * registering does nothing.
     */
    private void UnRegPrimaryClipChanged() {
        if (bHasClipChangedListener) {
            myClipBoard.removePrimaryClipChangedListener(mPrimaryClipChangedListener);
            bHasClipChangedListener = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onComplete != null) {
            unregisterReceiver(onComplete);
        }

        // Removes this instance's listener, so a finished screen no longer hears clipboard changes.
        UnRegPrimaryClipChanged();

        // A screen closed before the ad stops the close-button timer and releases the ad here.
        if (mCloseButtonTimer != null) {
            mCloseButtonTimer.cancel();
        }
        if (mFlurryAdNative != null) {
            mFlurryAdNative.destroy();
        }
    }

    /**
     * A null launch intent means the app is not installed. Throwing routes that case into the
     * empty catch, so the tap then does nothing visible.
     */
    private void openIG() {
        PackageManager packageManager = getPackageManager();
        try {
            Intent i = packageManager.getLaunchIntentForPackage("com.instagram.android");
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //check the IG clipboard
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard.getText() != null && !baseUrl.equals(clipboard.getText().toString()) &&
                clipboard.getText().toString().contains("www.instagram.com")) {
            baseUrl = clipboard.getText().toString();
            displayFlurry();
            new RetrieveFeedTask().execute(clipboard.getText().toString());
        }
    }

    /**
     * Creates the INSTASAVE folder under external storage if needed, then enqueues a download
     * whose file name is the current time in milliseconds, such as 1500000000000.jpg. That way
     * repeated saves do not collide. Roaming is excluded and a notification shows while the
     * download runs.
     */
    public void downloadFile(String url) {
        File direct = new File(Environment.getExternalStorageDirectory()
                + "/INSTASAVE");

        if (!direct.exists()) {
            direct.mkdirs();
        }

        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // The video test comes first, so a type that matches both the video and the photo checks
        // is saved as .mp4.
        if (type.contains("video") || type.contains("instapp:video")) {

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir("/INSTASAVE",
                            String.valueOf(System.currentTimeMillis()) + ".mp4");
            mgr.enqueue(request);
        } else if (type.contains("photo") || type.contains("instapp:photo") || type.contains("image")
                || type.contains("instapp:image")) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir("/INSTASAVE",
                            String.valueOf(System.currentTimeMillis()) + ".jpg");

            mgr.enqueue(request);
        } else {
            // A type matching neither group, such as an empty one, enqueues nothing.
            Snackbar.make(coordinatorLayout, "URL Invalid!", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }

    }

    @Override
    public void onClick(View view) {
        if (view == ib_im_download) {
            // Downloads only after a fetch has left a media URL. The permission helper either
            // downloads at once or asks for permission first.
            if (tempIMURL.length() > 0) {
                isStoragePermissionGranted();
                FlurryAgent.logEvent("Download Card Tap");
            } else {
                Snackbar.make(coordinatorLayout, "No URL Found!", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
        } else if ((view == ib_im_refresh) || (view == btn_open_ig)) {
            FlurryAgent.logEvent("Open Instagram Tap");
            openIG();
        } else if (view == ib_im_delete) {
            // Returns the screen to the link input. type is left as it is, but the empty tempIMURL
            // blocks both downloading and playing.
            tempIMURL = "";
            et_link.setText("");
            lnr_main.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            card_view.setVisibility(View.GONE);
        } else if (view == btn_download) {
            if (et_link.getText() != null && et_link.getText().toString().contains("www.instagram.com")) {
                baseUrl = et_link.getText().toString();
                displayFlurry();
                new RetrieveFeedTask().execute(et_link.getText().toString());
                FlurryAgent.logEvent("Download Button Tap");
            } else {
                Snackbar.make(coordinatorLayout, "Invalid URL", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }

        } else if (view == btn_open_folder) {
            Intent intent = new Intent(this, DownloadsActivity.class);
            startActivity(intent);

        } else if (view == ib_play) {
            Intent intent = new Intent(this, VideoViewActivity.class);
            // Passes the current media URL to the player screen.
            intent.putExtra("URL", tempIMURL);
            startActivityForResult(intent, 100);
        } else if (view == ib_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (view == ib_rate) {
            // Opens this app's store page, and falls back to a toast when no app can handle the
            // market URI.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        "Couldn't launch the market", Toast.LENGTH_SHORT).show();
            }
        } else if (view == adWrapper) {
            //If the ad block wasn't hidden, just let them know
            if (adWrapper.getVisibility() == View.VISIBLE) {
                Toast.makeText(getApplicationContext(), "Please close the ad", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns nothing. It either downloads tempIMURL straight away or requests the permission with
     * request code 1, leaving the download to onRequestPermissionsResult.
     */
    private void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                downloadFile(tempIMURL);
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            downloadFile(tempIMURL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            downloadFile(tempIMURL);
        }
    }

    /**
     * Takes a page URL and returns an og:image URL used for the preview thumbnail, for videos as
     * well as photos. Along the way it sets the task's own type and media URL.
     */
    class RetrieveFeedTask extends AsyncTask<String, Void, String> {
        // This fetch's own og:type and media URL, begun from the screen's. onPostExecute hands them
        // to the screen on the UI thread, so a tap never reads a fetch that is half written.
        private String type = MainActivity.this.type;
        private String tempIMURL = MainActivity.this.tempIMURL;

        /**
         * Shows the spinner inside the card and hides the input area while the page loads.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
            lnr_main.setVisibility(View.GONE);
            card_view.setVisibility(View.VISIBLE);
        }

        /**
         * This runs off the UI thread and writes only the task's type and tempIMURL, which
         * onPostExecute hands to the screen for downloadFile and onClick. Any exception, including
         * a failed connection, returns null, and onPostExecute shows that as an error.
         */
        protected String doInBackground(String... urls) {
            try {
                Connection con = Jsoup.connect(urls[0]);
                Document doc = con.get();
                Elements metaOgType = doc.select("meta[property=og:type]");
                if (metaOgType != null) {
                    // Jsoup's Elements.attr gives the value from the first matched tag that has
                    // the attribute, or an empty string. A page without og:type leaves type empty,
                    // so neither branch below runs and tempIMURL keeps the value copied from the
                    // screen.
                    type = metaOgType.attr("content");
                } else {
                    type = doc.title();
                }

                // Videos take their media URL from og:video, while photos and images take theirs
                // from og:image.
                if (type.contains("video") || type.contains("instapp:video")) {
                    Elements metaOgVideo = doc.select("meta[property=og:video]");
                    if (metaOgVideo != null) {
                        tempIMURL = metaOgVideo.attr("content");
                    } else {
                        tempIMURL = doc.title();
                    }
                } else if (type.contains("photo") || type.contains("instapp:photo") || type.contains("image")
                        || type.contains("instapp:image")) {
                    Elements metaOgImage = doc.select("meta[property=og:image]");
                    if (metaOgImage != null) {
                        tempIMURL = metaOgImage.attr("content");
                    } else {
                        tempIMURL = doc.title();
                    }
                }

                // The return value is always the og:image lookup, whatever the type. An empty
                // result here counts as an error in onPostExecute.
                Elements metaOgImage = doc.select("meta[property=og:image]");
                if (metaOgImage != null) {
                    return metaOgImage.attr("content");
                } else {
                    return doc.title();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Copies type and tempIMURL back to the screen before checking the result, so even a
         * failed fetch updates them.
         */
        protected void onPostExecute(String feed) {
            pb.setVisibility(View.GONE);
            MainActivity.this.type = type;
            MainActivity.this.tempIMURL = tempIMURL;
            // A null value (an exception) and an empty string (no og:image) are both treated as
            // errors.
            if (feed != null && feed.length() > 0) {
                // Loads the preview resized to 640 by 640 pixels into the card image.
                Glide.with(MainActivity.this)
                        .load(feed)
                        .override(640, 640)
                        .into(iv_image);

                // The play button shows only when the type contains "video".
                if (type.contains("video") || type.contains("instapp:video")) {
                    ib_play.setVisibility(View.VISIBLE);
                } else {
                    ib_play.setVisibility(View.GONE);
                }

            } else {
                Snackbar.make(coordinatorLayout, "Error!", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
                // On error the card is hidden and the link input shown again, which mirrors
                // onPreExecute.
                card_view.setVisibility(View.GONE);
                lnr_main.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called just before each fetch starts, so every fetch also requests a fresh ad.
     */
    private void displayFlurry() {
        // Each fetch makes a new native ad object and replaces the previous reference, which is
        // the one the close button or onDestroy destroys.
        mFlurryAdNative = new FlurryAdNative(this, mAdSpaceName);
        mFlurryAdNative.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onFetched: ");
                // Shows the ad block above the other views. From this point back presses and
                // wrapper taps only show toasts until the ad is closed.
                adWrapper.setVisibility(View.VISIBLE);
                adWrapper.bringToFront();

                flurryAdNative.getAsset(AD_ASSET_SOURCE).loadAssetIntoView(adSourceTxt);
                flurryAdNative.getAsset(AD_ASSET_HEADLINE).loadAssetIntoView(adHeadlineTxt);
                flurryAdNative.getAsset(AD_ASSET_SUMMARY).loadAssetIntoView(adDescription);

                if (flurryAdNative.isVideoAd()) {
                    flurryAdNative.getAsset(AD_ASSET_VIDEO_URL).loadAssetIntoView(adVideo);
                }
                // Uses the high-quality image when present, otherwise the standard one. If neither
                // exists, adImage keeps whatever it held before.
                if (flurryAdNative.getAsset(AD_ASSET_SEC_HQ_IMAGE) != null) {
                    flurryAdNative.getAsset(AD_ASSET_SEC_HQ_IMAGE).loadAssetIntoView(adImage);
                } else if (flurryAdNative.getAsset(AD_ASSET_SEC_IMAGE) != null) {
                    flurryAdNative.getAsset(AD_ASSET_SEC_IMAGE).loadAssetIntoView(adImage);
                }
                flurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO).loadAssetIntoView(adSponsorImg);

                if (flurryAdNative.getAsset(AD_ASSET_CTA) != null) {
                    flurryAdNative.getAsset(AD_ASSET_CTA).loadAssetIntoView(mAdCta);
                }

                // Ties impression and click tracking to the ad image view.
                flurryAdNative.setTrackingView(adImage);
            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onShowFullscreen: ");
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onCloseFullscreen: ");
            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onAppExit: ");
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onClicked: ");
            }

            @Override
            public void onImpressionLogged(final FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onImpressionLogged: ");
                // Runs 2000 ms with ticks every 1000 ms, and the ticks do nothing. The close
                // button therefore appears about two seconds after the impression is logged.
                mCloseButtonTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // The close listener is attached only once the timer finishes, so the ad
                        // cannot be dismissed sooner.
                        if (MainActivity.this.mCloseBtn != null) {
                            mCloseBtn.bringToFront();
                            mCloseBtn.setVisibility(View.VISIBLE);

                            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Hiding the wrapper unlocks the back button. The ad destroyed
                                    // is whichever one mFlurryAdNative holds at that moment.
                                    adWrapper.setVisibility(View.GONE);
                                    mCloseBtn.setVisibility(View.GONE);

                                    mFlurryAdNative.destroy();
                                    mFlurryAdNative = null;
                                }
                            });
                        }
                    }
                }.start();
            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onExpanded: ");
            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onCollapsed: ");
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
                Log.e(TAG, "onError: " + flurryAdErrorType.toString());
            }
        });

        mFlurryAdNative.fetchAd();
    }

    @Override
    public void onBackPressed() {
        // While the ad block is visible, back only shows a toast. Otherwise the screen finishes.
        if (adWrapper.getVisibility() == View.VISIBLE) {
            Toast.makeText(getApplicationContext(), "Please close the ad to go back", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens the Flurry analytics session on each start, and onStop closes it to match.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
