/*
 * Holds shared constants; BC_DATA_NOFIFY is the broadcast action DownloadsActivity registers for
 * to refresh its list.
 */
package com.fenrario.instasave;

public class Constants {

    // -------------------------------------------------------------------------------
    // Broadcast receiver constants
    // -------------------------------------------------------------------------------
    // Downloads BR ACTION
    public static final String BC_DATA_NOFIFY = "ACTION_NOTIFY";


}
