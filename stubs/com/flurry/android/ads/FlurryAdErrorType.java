/*
 * Stand-in for the Flurry ad SDK, which no registry serves: only the member that the app uses.
 */
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH
}
