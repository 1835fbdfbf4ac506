/*
 * Hosts the profile screen as two tabs, the details fragment and the bank details fragment, in a
 * ViewPager bound to a TabLayout.
 */
package com.pritador.project.os;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import callbacks.ProfilePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.one.R;

public class MyProfile extends AppCompatActivity {

   public TabLayout tabLayout ;
    public ViewPager viewPager;
    public   ProfilePagerAdapter pagerAdapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);
        getSupportActionBar().hide();


        viewPager = findViewById(R.id.viewpager);

        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());

        // Each page is a fragment with its tab title.
        pagerAdapter.fragments.add(new MyDetailsFragment());
        // fragments and titles are filled in the same order, so each title belongs to the fragment
        // at the same index.
        pagerAdapter.titles.add("My Details");
        pagerAdapter.fragments.add(new BanksDetails());
        pagerAdapter.titles.add("Bank Details");
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist only after it
        // runs with both pages added.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_profile);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_account_balance_black_24dp);


    }
    public void back(View view) {
        finish();
    }

}
