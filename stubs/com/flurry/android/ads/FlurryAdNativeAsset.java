/*
 * Stand-in for the Flurry ad SDK, which no registry serves: the stand-in serves no ad, so no asset
 * is ever handed out.
 */
package com.flurry.android.ads;

import android.view.View;

public class FlurryAdNativeAsset {

    public void loadAssetIntoView(View view) {
    }
}
