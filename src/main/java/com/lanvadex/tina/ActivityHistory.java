/*
 * Loads every HistoryDb row in onCreate into NamedEntry objects holding category and URL. It then
 * hands the list to ThumbAdapter in a three-column vertical grid spaced by R.dimen.my_value. The
 * table is read only once, so rows added later show only when the screen is created again.
 */
package com.lanvadex.tina;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThumbAdapter;
import app.data.HistoryDb;
import app.data.SpacingDecoration;
import app.model.NamedEntry;

import java.util.ArrayList;

/**
 * Lists the downloaded images recorded in HistoryDb in a three-column grid.
 */
public class ActivityHistory extends AppCompatActivity {

    public ArrayList<NamedEntry> entries;
    public HistoryDb historyDb;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorit);

        historyDb = new HistoryDb(getApplicationContext());
        entries = new ArrayList<>();
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the grid starts empty.
        Cursor cursor = historyDb.getReadableDatabase().rawQuery(historyDb.selectAllQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 1 is the category and column 2 the URL.
            NamedEntry entry = new NamedEntry();
            entry.category = cursor.getString(1);
            entry.url = cursor.getString(2);
            entries.add(entry);
            cursor.moveToNext();
        }
        cursor.close();

        // The grid id belongs to the favourites layout that this screen reuses.
        RecyclerView recyclerView = findViewById(R.id.resFavorite);
        recyclerView.setAdapter(new ThumbAdapter(entries, ActivityHistory.this));
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.my_value)));
    }

    @Override
    public void onBackPressed() {
        // finish comes first so that the back animation applies to this screen's exit.
        finish();
        overridePendingTransition(R.anim.back_one, R.anim.back_two);
    }
}
