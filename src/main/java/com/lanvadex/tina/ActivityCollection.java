/*
 * Shows the images of one collection, named by the catName extra, in a three-column grid filled
 * from an asynchronous fetchImages call. A countdown kept in default shared preferences under tI
 * decides on each launch whether to load an interstitial ad, which is then shown from its load
 * listener. The back button and the back arrow both finish the activity with custom exit
 * animations.
 */
package com.lanvadex.tina;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import app.api.ApiClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class ActivityCollection extends AppCompatActivity {
    public List<ImageItem> items;
    public RecyclerView recyclerView;
    public SharedPreferences.Editor editor;
    public int interstitialCount;
    public int interstitialNext;
    public InterstitialAd interstitialAd;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();
        // Countdown stored in preferences: the interstitial is loaded once it reaches zero
        interstitialCount = prefs.getInt("tI", 2);
        // With the default of 2, the first launch stores 1; the next computes 0, loads the ad and
        // resets the stored value to 2, so an ad is tried on every second launch.
        interstitialNext = interstitialCount - 1;
        if (interstitialNext == 0) {
            editor.putInt("tI", 2);
            editor.apply();
            AdRequest adRequest = new AdRequest.Builder().build();
            MobileAds.initialize(this, getResources().getString(R.string.appId));
            // The ad object exists only on launches where the countdown reaches zero, and
            // showInterstitial depends on being called from its listener.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.intersId));
            interstitialAd.loadAd(adRequest);
            // The ad is shown from this listener's onAdLoaded() override rather than right after loading
            // starts.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else {
            editor.putInt("tI", interstitialNext);
            editor.apply();
        }
        TextView title = findViewById(R.id.txtColl);
        recyclerView = findViewById(R.id.RC);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.my_value);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        // Requires the launching intent to carry a catName extra, as the slider click in
        // CatSliderCallback supplies.
        String catName = getIntent().getExtras().getString("catName");
        loadCollection(catName);
        title.setText(catName);
        final ImageView imageView = findViewById(R.id.imbBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Called from the ad listener once loading completes; it dereferences interstitialAd, which is
     * set only on countdown launches.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Requests the images for the given collection name; a body becomes a new CollectionAdapter on
     * the grid, while a missing body or a failed call opens ActivityError.
     */
    public void loadCollection(String name) {
        ApiClient.getClient().create(ApiService.class).fetchImages(name).enqueue(new Callback<List<ImageItem>>() {
            @Override
            public void onResponse(Call<List<ImageItem>> call, Response<List<ImageItem>> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                items = response.body();
                recyclerView.setAdapter(new CollectionAdapter(items, ActivityCollection.this));
            }

            @Override
            public void onFailure(Call<List<ImageItem>> call, Throwable t) {
                // The collection screen is not finished here, so it stays on the back stack
                // beneath ActivityError.
                startActivity(new Intent(ActivityCollection.this, ActivityError.class));
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Finishing before overridePendingTransition lets back_one and back_two replace the
        // default exit animation; the back arrow also routes here.
        finish();
        overridePendingTransition(R.anim.back_one, R.anim.back_two);
    }
}
