/*
 * Lists every favorited image in a three-column grid, read once from the Favorite table when the
 * screen is created. Each row becomes a LabeledItem in the list that ListAdapter shows. Changes
 * made elsewhere appear only after the activity is created again.
 */
package com.lanvadex.tina;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FavoriteDb;
import app.data.SpacingDecoration;
import app.adapter.ListAdapter;
import app.model.LabeledItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class
ActivityFavorit extends AppCompatActivity {

//===============================================================

//Defining Objects

    public ArrayList<LabeledItem> favorites;
    public LabeledItem favoriteItem;

    public ListAdapter favoriteAdapter;
    public FavoriteDb favoriteDbHelper;

//Defining Objects

//===============================================================

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorit);

        favoriteDbHelper = new FavoriteDb(getApplicationContext());

        favorites = new ArrayList<LabeledItem>();

        RecyclerView resFavorite = findViewById(R.id.resFavorite);
        // The adapter is built on the same list before it is filled, so the rows added below are
        // already in it when it is attached.
        favoriteAdapter = new ListAdapter(favorites, ActivityFavorit.this);
        Cursor cursor = favoriteDbHelper.getReadableDatabase().rawQuery(" SELECT * FROM Favorite ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){

            favoriteItem = new LabeledItem();
            // Column 1 becomes the item category and column 2 its url, the same columns
            // ActivityDetailGif reads as category and url.
            favoriteItem.category = cursor.getString(1);
            favoriteItem.url = cursor.getString(2);
            favorites.add(favoriteItem);

            cursor.moveToNext();

        }
        cursor.close();

        resFavorite.setAdapter(favoriteAdapter);

        // Three columns, scrolling vertically and not reversed; the gaps come from the my_value
        // dimension.
        resFavorite.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3 , GridLayoutManager.VERTICAL, false));

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.my_value);
        resFavorite.addItemDecoration(new SpacingDecoration(spacingInPixels));

    }

    @Override
    public void onBackPressed() {

        // From Lollipop on, finishAfterTransition lets a shared-element return run; older versions
        // finish with the back animation instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            finishAfterTransition();
        }else{

            finish();
            overridePendingTransition(R.anim.back_one,R.anim.back_two);
        }
    }
}
