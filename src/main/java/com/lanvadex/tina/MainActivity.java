/*
 * Sets up the main screen: a ViewPager over TabPagerAdapter showing Home and Category. Two buttons
 * start the favourites and history screens through open, which adds the opening animation to each
 * start.
 */
package com.lanvadex.tina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.fragment.CatFragment;
import app.fragment.HomeFragment;

/**
 * Pages between the Home and Category tabs, and opens the favourites and history screens.
 */
public class MainActivity extends AppCompatActivity {
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // titles and fragments are matched by index, so each title is added next to its fragment:
        // Home at 0 and Category at 1.
        pagerAdapter.titles.add(getString(R.string.tab_home));
        pagerAdapter.fragments.add(new HomeFragment());
        pagerAdapter.titles.add(getString(R.string.tab_category));
        pagerAdapter.fragments.add(new CatFragment());
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        findViewById(R.id.btnFavorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ActivityFavorit.class);
            }
        });
        findViewById(R.id.btnHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ActivityHistory.class);
            }
        });
    }

    public void open(Class<?> screen) {
        startActivity(new Intent(MainActivity.this, screen));
        // This runs straight after startActivity so that the open_one and open_two animations
        // apply to this start.
        overridePendingTransition(R.anim.open_one, R.anim.open_two);
    }
}
