/*
 * Handles the category list reply for CatFragment: a non-null body is stored on the fragment and
 * shown through a new CategoryAdapter, while a null body is routed into onFailure, which opens the
 * error screen.
 */
package app.fragment;

import android.content.Intent;

import app.adapter.CategoryAdapter;
import app.model.Category;

import com.lanvadex.tina.ActivityError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class CatCategoryCallback implements Callback<List<Category>> {
    public final CatFragment fragment;

    public CatCategoryCallback(CatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.categories = response.body();
        fragment.recyclerView.setAdapter(new CategoryAdapter(fragment.categories,fragment.getActivity()));

    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // Skips the error screen once the fragment is no longer attached, since starting an
        // activity from a detached fragment needs a host it no longer has.
        if (!fragment.isAdded()) {
            return;
        }
        Intent i = new Intent(fragment.getActivity(),ActivityError.class);
        fragment.startActivity(i);
    }
}
