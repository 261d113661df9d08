/*
 * Receives the cinemagraph list for HomeFragment, appends it to the fragment's GifAdapter and
 * attaches the adapter to the grid; a null body or a failed call leads to the error screen.
 */
package app.fragment;

import android.content.Intent;

import app.model.CategoryImage;

import com.lanvadex.tina.ActivityError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class HomeCollectionCallback implements Callback<List<CategoryImage>> {

    public final HomeFragment homeFragment;

    public HomeCollectionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResponse(Call<List<CategoryImage>> call, Response<List<CategoryImage>> response) {
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        homeFragment.categoryImages = response.body();
        // Items are appended rather than replaced, so a second reply adds to whatever the adapter
        // already holds.
        homeFragment.adapter.items.addAll(homeFragment.categoryImages);
        homeFragment.adapter.notifyDataSetChanged();
        homeFragment.recyclerView.setAdapter(homeFragment.adapter);

    }

    @Override
    public void onFailure(Call<List<CategoryImage>> call, Throwable t) {
        if (!homeFragment.isAdded()) {
            return;
        }
        Intent i = new Intent(homeFragment.getContext(), ActivityError.class);
        // The host activity is finished before the error screen starts, so going back from the
        // error screen does not return to it.
        homeFragment.getActivity().finish();
        homeFragment.startActivity(i);
    }
}
