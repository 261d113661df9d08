/*
 * Pages through one category's images from the web API into a three-column grid. onCreate reads
 * catName, sets up an empty GifAdapter and asks for page 1, and the scroll listener asks again
 * whenever the grid cannot scroll further down. loading keeps at most one request in flight, and
 * lastPage stops all requests after an empty page or an error-status page. page holds the number
 * last asked for. ApiClient delivers callbacks on the main thread, so they update the adapter
 * directly.
 */
package com.lanvadex.tina;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GifAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.data.SpacingDecoration;
import app.model.CategoryImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Shows the images of the category named by the "catName" extra in a three-column grid, one page
 * after another: the next page is asked for when the grid is scrolled to its end, until a page
 * comes back empty.
 */
public class ActivityImageCategory extends AppCompatActivity {
    public RecyclerView recyclerView;
    public GifAdapter adapter;
    public String catName;
    public int page;
    public boolean loading;
    public boolean lastPage;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        catName = getIntent().getExtras().getString("catName");
        TextView title = findViewById(R.id.txtColl);
        title.setText(catName);
        findViewById(R.id.imbBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.RC);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.my_value)));
        adapter = new GifAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout change, so
                // a first page too short to fill the screen pulls in the next one.
                if (!view.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    public void loadNextPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        // The count is raised before the call, so the first request asks for page 1 and page
        // always names the page in flight.
        page++;
        ApiClient.getClient().create(ApiService.class).fetchCategoryImages(catName, page).enqueue(new Callback<List<CategoryImage>>() {
            @Override
            public void onResponse(Call<List<CategoryImage>> call, Response<List<CategoryImage>> response) {
                loading = false;
                List<CategoryImage> items = response.body();
                // Retrofit gives a null body for an error status, so such a response ends paging
                // just as an empty list does.
                if (items == null || items.isEmpty()) {
                    lastPage = true;
                    return;
                }
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<CategoryImage>> call, Throwable t) {
                loading = false;
                // This undoes the increment so the next scroll to the bottom asks for the same
                // page again: a failed page 2 leaves page at 1.
                page--;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.back_one, R.anim.back_two);
    }
}
