/*
 * A settings screen whose five rows share one click handler, which tells them apart by comparing
 * the clicked view with the fields filled in onCreate. The rows open the guidelines screen, open
 * the store page through AppRater.openMarket, start an email draft with a feedback or
 * feature-request subject, or share the app's store link as text. The toolbar's up arrow finishes
 * the activity.
 */
package com.fenrario.instasave;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * The settings rows: the guide, rating, feedback, feature requests and sharing the app.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private View action_guide, action_rateus, action_feedback, action_new_feature, action_shareapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding object is not kept; the views are found with findViewById below.
        DataBindingUtil.setContentView(SettingsActivity.this, R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar was called
        // just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        action_guide = findViewById(R.id.action_guide);
        action_rateus = findViewById(R.id.action_rateus);
        action_feedback = findViewById(R.id.action_feedback);
        action_new_feature = findViewById(R.id.action_new_feature);
        action_shareapp = findViewById(R.id.action_shareapp);

        // Every row has this activity as its listener, so onClick must compare identities.
        action_guide.setOnClickListener(this);
        action_rateus.setOnClickListener(this);
        action_feedback.setOnClickListener(this);
        action_new_feature.setOnClickListener(this);
        action_shareapp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared with ==; a click from any other view passes every branch and does
        // nothing.
        if (view == action_guide) {
            startActivity(new Intent(this, GuidelinesActivity.class));
        } else if (view == action_rateus) {
            AppRater.openMarket(this);
        } else if (view == action_feedback) {
            sendEmail("Instasave Feedback");
        } else if (view == action_new_feature) {
            sendEmail("Instasave Feature Request");
        } else if (view == action_shareapp) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The link is built from the installed package name, so it follows whatever package
            // this is.
            share.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        }
    }

    private void sendEmail(String subject) {
        // An empty mailto: URI leaves the recipient blank, and ACTION_SENDTO limits the choice to
        // apps that handle mailto.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(email, "Send email"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; it closes this screen instead of navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
