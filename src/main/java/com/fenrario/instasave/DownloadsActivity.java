/*
 * Lists the files saved in the INSTASAVE folder on external storage as a vertical RecyclerView.
 * onCreate reads the folder once, fills itemList with absolute paths, and hands that list to a
 * DownloadsApapter. It also registers a DataNotifyReceiver for the BC_DATA_NOFIFY action, which
 * tells the adapter to redraw. itemList is not re-read from disk at that point. onDestroy
 * unregisters the receiver, so its lifetime matches the activity's.
 */
package com.fenrario.instasave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadsActivity extends AppCompatActivity {
    private RecyclerView recycler_view;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView tv_dl_nodownloads;
    private ArrayList<String> itemList = new ArrayList<>();
    private DataNotifyReceiver dataNotifyReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(DownloadsActivity.this, R.layout.activity_downloads);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tv_dl_nodownloads = (TextView) findViewById(R.id.tv_dl_nodownloads);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // The list's size does not depend on its contents, so item changes skip a full relayout of
        // the RecyclerView.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(DownloadsActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String targetPath = ExternalStorageDirectoryPath + "/INSTASAVE/";
        File targetDirector = new File(targetPath);

        // listFiles returns null when the path is not a readable directory; then no adapter is set
        // and the no-downloads text is left as the layout defines it.
        File[] files = targetDirector.listFiles();
        if (files != null) {
            for (File file : files) {
                itemList.add(file.getAbsolutePath());
            }
            // An adapter is built only when at least one file exists; with an empty folder adapter
            // stays null, and the receiver's null check turns later broadcasts into no-ops.
            if (itemList.size() > 0) {
                tv_dl_nodownloads.setVisibility(View.GONE);
                // Reverses the directory listing order, e.g. [a, b, c] becomes [c, b, a].
                Collections.reverse(itemList);
                adapter = new DownloadsApapter(DownloadsActivity.this, itemList);
                recycler_view.setAdapter(adapter);
            }
        }

        dataNotifyReceiver = new DataNotifyReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(dataNotifyReceiver, new IntentFilter(Constants.BC_DATA_NOFIFY));
        FlurryAgent.logEvent("Downloads Activity");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataNotifyReceiver != null) {
            unregisterReceiver(dataNotifyReceiver);
        }
    }

    private final class DataNotifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // notifyDataSetChanged redraws from the same itemList, so only changes already made to
            // that list become visible.
            if (intent.getAction().equals(Constants.BC_DATA_NOFIFY)) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
