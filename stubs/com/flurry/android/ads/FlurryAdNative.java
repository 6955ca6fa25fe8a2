/*
 * Stand-in for the Flurry ad SDK, which no registry serves. There is no ad server here, so every
 * fetch is answered as an ad SDK answers when it has no ad to serve: an error reported later on
 * the main thread. It serves no ad and makes none up.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {
    /** The error code of a fetch that found no ad. */
    private static final int NO_AD_AVAILABLE = 0;
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, NO_AD_AVAILABLE);
                }
            }
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void setTrackingView(View view) {
    }

    public void destroy() {
    }
}
