/*
 * Shows one market's bet history as tabs. The "history" extra decides which fragment and title
 * pairs go into the ProfilePagerAdapter. The adapter is given to the ViewPager, and the TabLayout
 * is tied to that pager so the tabs take the titles. "starline" and "king" get Pending, Win and
 * Lose, "regular" gets Pending and Cancelled, and any other or missing value leaves the adapter
 * empty, so there are no tabs.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import callbacks.ProfilePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.one.R;

/**
 * The bet history of one market, a tab per state, in MyProfile's ViewPager and TabLayout pattern.
 * The extra "history" names the market: "regular", "starline" or "king".
 */
public class ActivityBetHistory extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProfilePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_history);
        getSupportActionBar().hide();

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        // Null when the screen is opened without the extra; the literal-first equals checks below
        // still work.
        String history = getIntent().getStringExtra("history");
        // Each market adds its tabs here.
        if ("starline".equals(history)) {
            // Fragments and titles are added in pairs, so title i names page i.
            pagerAdapter.fragments.add(new FragmentStarLinePending());
            pagerAdapter.titles.add("Pending");
            pagerAdapter.fragments.add(new FragmentStarLineWin());
            pagerAdapter.titles.add("Win");
            pagerAdapter.fragments.add(new FragmentStarLineLose());
            pagerAdapter.titles.add("Lose");
        }
        if ("king".equals(history)) {
            pagerAdapter.fragments.add(new FragmentKingPending());
            pagerAdapter.titles.add("Pending");
            pagerAdapter.fragments.add(new FragmentKingWin());
            pagerAdapter.titles.add("Win");
            pagerAdapter.fragments.add(new FragmentKingLose());
            pagerAdapter.titles.add("Lose");
        }
        if ("regular".equals(history)) {
            pagerAdapter.fragments.add(new Pending());
            pagerAdapter.titles.add("Pending");
            pagerAdapter.fragments.add(new CancelFragment());
            pagerAdapter.titles.add("Cancelled");
        }
        // With at most three pages, a limit of 2 keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tablayout);
        // Comes after setAdapter, so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
