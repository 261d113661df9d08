package com.lanvadex.tina;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SpacingDecoration;
import app.adapter.CollectionAdapter;
import app.api.ApiService;
import app.model.ImageItem;

import b.b.k.n;
import b.t.y;

import c.d.b.a.a.g;

import f.d_2;

import java.util.List;

/**
 * Shows the images of the collection named by the "catName" extra in a three-column grid. On some
 * openings it also loads an interstitial ad.
 */
public class ActivityCollection extends n {
    public List<ImageItem> items;
    public RecyclerView recyclerView;
    public SharedPreferences.Editor editor;
    public int i;
    public int t;
    public g interstitialAd;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();
        // Countdown stored in preferences: the interstitial is loaded once it reaches zero
        i = prefs.getInt("tI", 2);
        // With the default of 2, the first opening stores 1. The second opening reaches zero,
        // stores 2 again and loads the ad, so one opening in two loads it.
        t = i - 1;
        if (t == 0) {
            editor.putInt("tI", 2);
            editor.apply();
            c.d.b.a.a.c_2 adRequest = new c.d.b.a.a.c_2.a_2().a();
            y.a(this, getResources().getString(R.string.appId));
            interstitialAd = new g(this);
            interstitialAd.a(getResources().getString(R.string.intersId));
            interstitialAd.a.a(adRequest.a);
            // The ad is shown from this listener's d() override rather than right after loading
            // starts.
            interstitialAd.a(new c.d.b.a.a.a_2() {
                @Override
                public void d() {
                    showInterstitial();
                }
            });
        } else {
            editor.putInt("tI", t);
            editor.apply();
        }
        TextView title = findViewById(R.id.txtColl);
        recyclerView = findViewById(R.id.RC);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.my_value);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        // The extras must be present and hold "catName". The same string is both the request
        // parameter and the screen title.
        String st = getIntent().getExtras().getString("catName");
        loadCollection(st);
        title.setText(st);
        final ImageView imageView = findViewById(R.id.imbBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * interstitialAd is assigned only in the countdown-zero branch, and this method is called only
     * from the listener attached there.
     */
    public void showInterstitial() {
        if (interstitialAd.a.a()) {
            interstitialAd.a.b();
        }
    }

    public void loadCollection(String string) {
        y.f().a(ApiService.class).fetchImages(string).a(new d_2<List<ImageItem>>() {
            @Override
            public void a(f.b_2<List<ImageItem>> call, f.n<List<ImageItem>> response) {
                items = response.b;
                // A new adapter is set on each response, with this activity as its context.
                recyclerView.setAdapter(new CollectionAdapter(items, ActivityCollection.this));
            }

            @Override
            public void a(f.b_2<List<ImageItem>> call, Throwable t) {

            }
        });


    }

    /**
     * overridePendingTransition comes after finish() so the custom back animations apply to this
     * exit.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.back_one, R.anim.back_two);
    }
}
