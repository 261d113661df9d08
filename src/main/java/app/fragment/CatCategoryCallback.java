package app.fragment;

import android.content.Intent;

import app.adapter.CategoryAdapter;
import app.model.Category;

import com.lanvadex.tina.ActivityError;

import f.n;

import java.util.ArrayList;
import java.util.List;

public class CatCategoryCallback implements f.d_2<List<Category>> {
    public final CatFragment fragment;

    public CatCategoryCallback(CatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.b_2<List<Category>> call, n<List<Category>> response) {
        fragment.categories=new ArrayList<>();
        fragment.categories = response.b;
        // A new adapter is built from the response list each time this overload runs.
        fragment.recyclerView.setAdapter(new CategoryAdapter(fragment.categories,fragment.g()));

    }

    @Override
    public void a(f.b_2<List<Category>> call, Throwable t) {
        // The Throwable overload opens the error screen without finishing the host activity,
        // unlike HomeCollectionCallback.
        Intent i = new Intent(fragment.g(),ActivityError.class);
        fragment.startActivity(i);
    }
}
