/*
 * Builds the categories tab: inflates the layout, sets up an image slider and a two-column grid,
 * then fires two independent asynchronous requests whose callbacks fill this fragment's public
 * fields. CatSliderCallback appends to imageUrls and imageNames and adds slides, while
 * CatCategoryCallback stores the categories and sets the grid adapter. The lists must exist before
 * the collection request is enqueued, because its callback adds to them.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SpacingDecoration;
import app.api.ApiService;
import app.model.Category;
import app.model.CollectionItem;

import app.api.ApiClient;

import retrofit2.Call;

import com.daimajia.slider.library.SliderLayout;
import com.lanvadex.tina.R;

import java.util.ArrayList;
import java.util.List;

public class CatFragment extends Fragment {

    public List<Category> categories;

    public SliderLayout slider;
    public ArrayList<String> imageUrls;
    public ArrayList<String> imageNames;
    public int index;
    public String title;
    public List<CollectionItem> collections;

    public RecyclerView recyclerView;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cat, container, false);
        // New lists on each view creation; the slider callback appends without clearing, so they
        // must start empty here.
        imageUrls = new ArrayList<>();
        imageNames = new ArrayList<>();
        slider = view.findViewById(R.id.slider);
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        Call<List<CollectionItem>> collectionCall = ApiClient.getClient().create(ApiService.class).fetchCollections();
        collectionCall.enqueue(new CatSliderCallback(CatFragment.this)
        );

        recyclerView = view.findViewById(R.id.RCat);
        // Two columns, vertical, not reversed; the gap between cells comes from the dimension
        // resource through SpacingDecoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.my_value);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        Call<List<Category>> categoryCall = ApiClient.getClient().create(ApiService.class).fetchCategories();
        categoryCall.enqueue(new CatCategoryCallback(CatFragment.this));
        return view;
    }

}
