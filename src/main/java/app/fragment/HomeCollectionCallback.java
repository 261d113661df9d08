package app.fragment;

import android.content.Intent;

import app.model.CategoryImage;

import com.lanvadex.tina.ActivityError;

import f.n;

import java.util.List;

public class HomeCollectionCallback implements f.d_2<List<CategoryImage>> {

    public final HomeFragment homeFragment;

    public HomeCollectionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(f.b_2<List<CategoryImage>> call, n<List<CategoryImage>> response) {
        homeFragment.categoryImages = response.b;
        // Response items are appended to the adapter's existing list, and the adapter is attached
        // only after that.
        homeFragment.adapter.items.addAll(homeFragment.categoryImages);
        homeFragment.adapter.a.b();
        homeFragment.recyclerView.setAdapter(homeFragment.adapter);

    }

    @Override
    public void a(f.b_2<List<CategoryImage>> call, Throwable t) {
        // The host activity is finished before the error screen starts, so pressing back does not
        // return to it.
        Intent i = new Intent(homeFragment.k(), ActivityError.class);
        homeFragment.g().finish();
        homeFragment.startActivity(i);
    }
}
