/*
 * Counts launches in a private preferences file and, once at least seven launches have been
 * counted and three days have passed since the first, shows a dialog asking for a rating.
 * app_launched is meant to run on each start: it updates the count and first-launch time, commits
 * them, and only then decides whether to call showRateDialog. The dialog's buttons write to the
 * same preferences through the editor app_launched made. Rate and No, thanks set the never-again
 * flag, while Remind me later resets both counters. openMarket is also used by the settings
 * screen's rate row.
 */
package com.fenrario.instasave;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * Asks the user to rate the app once it was launched often enough over enough days. The counts
 * and the user's choice are kept in SharedPreferences.
 */
public class AppRater {
    private static final String PREFS_NAME = "apprater";
    private static final String KEY_DONT_SHOW = "dontshowagain";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the flag is set, nothing is counted or shown again, so the stored count stops
        // growing.
        if (prefs.getBoolean(KEY_DONT_SHOW, false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // A missing count reads as 0, so the first launch stores 1. The count is stored before the
        // check, so the launch that opens the dialog is itself counted.
        long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        editor.putLong(KEY_LAUNCH_COUNT, launchCount);

        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // 0 stands for never launched. The first launch stores the current time, and that time
        // stays until Remind me later replaces it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
        }
        editor.commit();

        // Both limits are inclusive: with a first launch at time T, the seventh launch at T plus
        // 259,200,000 ms (3 days) or later prompts. 24L makes the product long arithmetic.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, editor);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("If you enjoy using " + context.getString(R.string.app_name)
                        + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean(KEY_DONT_SHOW, true).commit();
                        openMarket(context);
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counting starts again, so the next prompt waits as long as the first.
                        editor.putLong(KEY_LAUNCH_COUNT, 0)
                                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean(KEY_DONT_SHOW, true).commit();
                    }
                })
                .show();
    }

    /**
     * Opens the app's market page, or shows a toast where no app handles market links.
     */
    static void openMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(),
                    "Couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
    }
}
