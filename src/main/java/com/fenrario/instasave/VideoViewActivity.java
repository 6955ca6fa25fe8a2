/*
 * Shows a full-screen video whose address arrives in the launching Intent's "URL" extra, after
 * first trying to show a native ad over it. onCreate wires the views and the player listeners,
 * then displayFlurry fetches the ad. Playback begins in one of two places: the ad listener's
 * onError, or the close button's click handler, which is attached once an impression is logged and
 * a two-second timer runs out. mFlurryAdNative and mCloseButtonTimer are shared between those
 * callbacks and onDestroy, which releases whatever is still held. The activity finishes itself
 * when the video plays to the end or the player reports an error.
 */
package com.fenrario.instasave;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

public class VideoViewActivity extends Activity {
    private VideoView myVideoView;
    private MediaController mediaControls;
    private ProgressBar progressBar;
    /**
     * Replaced in onCreate by the Intent's "URL" extra and parsed into a Uri only when playback
     * starts, which is after the ad step is over.
     */
    private String videoUrl = "";
    private ViewGroup adVideo;
    private ImageView adImage;
    private ImageView adSponsorImg;
    private ImageView mCloseBtn;
    private RelativeLayout adWrapper;
    /**
     * Holds the native ad from displayFlurry until the close handler destroys it and sets it to
     * null; onDestroy checks for null, so an ad already destroyed is not released again.
     */
    private FlurryAdNative mFlurryAdNative = null;
    /**
     * Ad space name handed to the FlurryAdNative constructor.
     */
    private String mAdSpaceName = "IFI_HOME_NATIVE";
    private TextView adSourceTxt, adHeadlineTxt, adDescription;
    /**
     * Asset names passed to getAsset when the fetched ad is loaded into the views.
     */
    private static final String AD_ASSET_SOURCE = "source";
    private static final String AD_ASSET_HEADLINE = "headline";
    private static final String AD_ASSET_SUMMARY = "summary";
    private static final String AD_ASSET_CTA = "callToAction";
    private static final String AD_ASSET_SEC_IMAGE = "secImage";
    private static final String AD_ASSET_SEC_HQ_IMAGE = "secHqImage";
    private static final String AD_ASSET_SEC_HQ_RATING_IMAGE = "secHqRatingImg";
    private static final String AD_ASSET_SEC_HQ_BRANDING_LOGO = "secHqBrandingLogo";
    private static final String AD_ASSET_VIDEO_URL = "videoUrl";
    private static final String AD_ASSET_SHOW_RATING = "showRating";
    private Button mAdCta;
    private final String TAG = "INSTASAVE";
    /**
     * Created in onImpressionLogged and kept in a field so onDestroy can cancel a countdown that
     * is still running.
     */
    private CountDownTimer mCloseButtonTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is set; together with FLAG_FULLSCREEN it removes the title bar and the status
        // bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this window is shown, so the screen timeout does not
        // interrupt a long video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_videoview);
        adWrapper = (RelativeLayout) findViewById(R.id.ad_wrapper);
        adSourceTxt = (TextView) findViewById(R.id.ad_source);
        adHeadlineTxt = (TextView) findViewById(R.id.ad_headline);
        adDescription = (TextView) findViewById(R.id.ad_description);
        adVideo = (ViewGroup) findViewById(R.id.ad_video);
        adImage = (ImageView) findViewById(R.id.ad_image);
        adSponsorImg = (ImageView) findViewById(R.id.sponsored_image);
        mCloseBtn = (ImageView) findViewById(R.id.flurry_close);
        mAdCta=(Button) findViewById(R.id.flurry_cta);


        // Giving the overlay a click listener makes it take the taps, so they do not reach the
        // video view beneath it; the visibility check limits the toast to the time the overlay is
        // shown.
        adWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adWrapper.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "Please close the ad to continue", Toast.LENGTH_SHORT).show();
                }

            }
        });

        myVideoView = (VideoView) findViewById(R.id.video_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("URL");
        }

        // Stays visible through the ad wait and the buffering, until the player's onPrepared
        // callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Created now but attached to the video view only when playback starts, so no playback
        // controls appear over the ad.
        mediaControls = new MediaController(VideoViewActivity.this);

        // Playback starts only after the ad is closed or fails to load
        displayFlurry();

        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        // Returning true marks the error as handled, so the platform does not also call the
        // completion listener; the screen closes in either case.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(VideoViewActivity.this.getApplicationContext(), "Error in Video", Toast.LENGTH_SHORT).show();
                VideoViewActivity.this.finish();
                return true;
            }
        });

        // The screen closes itself as soon as the video plays to the end.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                VideoViewActivity.this.finish();
            }
        });

        // Logged on every onCreate, so an activity that is recreated logs the event again.
        FlurryAgent.logEvent("Video Launch");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop, so each period in which the screen is started counts
        // as one analytics session.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed before the ad stops the close-button timer and releases the ad here.
        if (mCloseButtonTimer != null) {
            mCloseButtonTimer.cancel();
        }
        if (mFlurryAdNative != null) {
            mFlurryAdNative.destroy();
        }
    }

    // Use the FlurryAdNative interface to fetch native ad asset components from the
    // Flurry ad space and load them into the ad views.
    private void displayFlurry() {

        // A new native ad object is created on every call. The close-button handler destroys it,
        // or onDestroy where the screen closes first.
        mFlurryAdNative = new FlurryAdNative(this, mAdSpaceName);

        // Only onFetched, onImpressionLogged and onError change the screen; the other callbacks
        // only write to the log.
        mFlurryAdNative.setListener(new FlurryAdNativeListener() {

            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {

                Log.e(TAG, "onFetched: ");
                // When the ad is fetched and ready to display, set the ad view visible
                adWrapper.setVisibility(View.VISIBLE);
                // Raises the overlay above the video view so the ad draws on top of it.
                adWrapper.bringToFront();

                FlurryAdNativeAsset sourceAsset = flurryAdNative.getAsset(AD_ASSET_SOURCE);

                sourceAsset.loadAssetIntoView(adSourceTxt);



                FlurryAdNativeAsset headlineAsset = flurryAdNative.getAsset(AD_ASSET_HEADLINE);

                headlineAsset.loadAssetIntoView(adHeadlineTxt);

                FlurryAdNativeAsset summaryAsset = flurryAdNative.getAsset(AD_ASSET_SUMMARY);

                summaryAsset.loadAssetIntoView(adDescription);

                // The video asset is requested only for video ads; for any other ad, adVideo
                // receives nothing.
                if (flurryAdNative.isVideoAd()) {

                    FlurryAdNativeAsset videoAsset = flurryAdNative.getAsset(AD_ASSET_VIDEO_URL);

                    videoAsset.loadAssetIntoView(adVideo);
                }


                // Prefers the high-quality secondary image and falls back to the plain one; when
                // neither exists, adImage keeps whatever the layout gave it.
                if (flurryAdNative.getAsset(AD_ASSET_SEC_HQ_IMAGE) != null) {

                    FlurryAdNativeAsset image = flurryAdNative.getAsset(AD_ASSET_SEC_HQ_IMAGE);

                    image.loadAssetIntoView(adImage);

                } else if (flurryAdNative.getAsset(AD_ASSET_SEC_IMAGE) != null) {

                    FlurryAdNativeAsset image = flurryAdNative.getAsset(AD_ASSET_SEC_IMAGE);

                    image.loadAssetIntoView(adImage);
                }

                FlurryAdNativeAsset imageAsset = flurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO);

                imageAsset.loadAssetIntoView(adSponsorImg);

                // The call to action is optional; without it, mAdCta keeps the text from its
                // layout.
                if (flurryAdNative.getAsset(AD_ASSET_CTA) != null) {

                    FlurryAdNativeAsset callToAction = flurryAdNative.getAsset(AD_ASSET_CTA);

                    callToAction.loadAssetIntoView(mAdCta);
                }

                // Associate the ad image with this native ad object for impression tracking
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
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {
                Log.e(TAG, "onImpressionLogged: ");


                // Runs 2000 ms in total with 1000 ms ticks. For an impression logged at time t,
                // the close button appears at about t + 2 s, so the ad stays on screen for at
                // least that long.
                mCloseButtonTimer = new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // not used
                    }

                    public void onFinish() {
                        /* Once the timer finishes the close button
                         * becomes active: show it and set its
                         * onClick handler.
                         */
                        if (mCloseBtn != null) {
                            // Raised above the overlay, which onFetched already brought to the
                            // front, so the button stays on top and can be tapped.
                            mCloseBtn.bringToFront();

                            mCloseBtn.setVisibility(View.VISIBLE);
                            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                /* The user has closed the ad: hide it,
                                 * destroy the native ad and start the video */
                                    adWrapper.setVisibility(View.GONE);
                                    mCloseBtn.setVisibility(View.GONE);
                                    mFlurryAdNative.destroy();
                                    // Setting the field to null right after destroy stops
                                    // onDestroy from destroying the same ad a second time.
                                    mFlurryAdNative = null;

                                    // The controller and the URI are set before start is called.
                                    // VideoView begins playing once the media is prepared, and at
                                    // that point onPrepared hides the progress bar.
                                    myVideoView.setMediaController(mediaControls);
                                    myVideoView.setVideoURI(Uri.parse(videoUrl));
                                    myVideoView.requestFocus();
                                    myVideoView.start();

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

                // The ad could not be loaded, so start the video right away
                Log.e(TAG, "onError: " + flurryAdErrorType.toString());


                    // Runs the same playback steps as the close handler, but at once, with no
                    // countdown and without changing the overlay or the ad object.
                    myVideoView.setMediaController(mediaControls);
                    myVideoView.setVideoURI(Uri.parse(videoUrl));
                    myVideoView.requestFocus();
                    myVideoView.start();


            }
        });

        // Results arrive only through the listener set above, which is why the listener is
        // attached before the fetch.
        mFlurryAdNative.fetchAd();
    }
}
