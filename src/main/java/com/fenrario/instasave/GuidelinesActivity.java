/*
 * Shows a five-page swipeable introduction with a circle page indicator. GuidelinesAdapter creates
 * one GuidelinesFragment per page and passes the page index as the "POSITION" argument. Tapping
 * btn_gotit stores GUIDE_DONE = true in the default shared preferences, brings MainActivity
 * forward, and finishes this activity.
 */
package com.fenrario.instasave;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.viewpagerindicator.CirclePageIndicator;

public class GuidelinesActivity extends AppCompatActivity {

    private ViewPager gl_viewpager;
    private GuidelinesAdapter guidelinesAdapter;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(GuidelinesActivity.this, R.layout.activity_guidelines);
        gl_viewpager = (ViewPager) findViewById(R.id.gl_viewpager);
        CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.gl_indicator);

        guidelinesAdapter = new GuidelinesAdapter(getSupportFragmentManager());
        gl_viewpager.setAdapter(guidelinesAdapter);
        // The indicator reads the pager's adapter, so the adapter has to be set on gl_viewpager
        // before this call.
        circleIndicator.setViewPager(gl_viewpager);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        Button btn_gotit = (Button) findViewById(R.id.btn_gotit);
        btn_gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("GUIDE_DONE", true);
                // commit writes synchronously, so the flag is on disk before the activity
                // finishes.
                editor.commit();
                Intent i = new Intent(GuidelinesActivity.this, MainActivity.class);
                // If MainActivity already exists in the task it is moved to the front rather than
                // created again.
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                finish();
            }
        });

    }

    private class GuidelinesAdapter extends FragmentStatePagerAdapter {
        private SparseArray<Fragment> mSparseArray;
        /**
         * This count must match the positions GuidelinesFragment.setData handles (0 to 4); any
         * higher position would match no case and show an empty page.
         */
        private final int NUM_OF_SCREENS = 5;

        public GuidelinesAdapter(FragmentManager fm) {
            super(fm);
            mSparseArray = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return NUM_OF_SCREENS;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is just the index as text, e.g. position 2 gives "2".
            return  "" + position;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when it needs a new fragment for a position; the arguments
            // Bundle carries the index and survives fragment recreation.
            GuidelinesFragment fragmnt = new GuidelinesFragment();//Fragment is created
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            fragmnt.setArguments(bundle);
            // mSparseArray tracks only the fragments currently alive, keyed by page position.
            mSparseArray.put(position, fragmnt);
            return fragmnt;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removal keeps the map in step with the pager, so getGuidelinesFragment returns null
            // for pages that have been destroyed.
            mSparseArray.remove(position);
        }

        public GuidelinesFragment getGuidelinesFragment(int position) {
            return (GuidelinesFragment) mSparseArray.get(position);
        }

    }

}
