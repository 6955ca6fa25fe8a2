package com.fenrario.instasave;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: shows the splash for a moment, then opens the guide until it was completed, and
 * the main screen after that.
 */
public class SplashActivity extends AppCompatActivity {
    private static final int SPLASH_TIME_OUT = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // GUIDE_DONE is stored by GuidelinesActivity's "Got it" button.
                boolean guideDone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .getBoolean("GUIDE_DONE", false);
                Intent i = new Intent(SplashActivity.this,
                        guideDone ? MainActivity.class : GuidelinesActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
