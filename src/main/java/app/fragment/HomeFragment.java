/*
 * Builds the home tab: a three-column grid whose GifAdapter is created empty here and filled later
 * by HomeCollectionCallback when the cinemagraph request returns, plus a banner ad from the
 * layout. The adapter must exist before the request is enqueued, because the callback writes into
 * adapter.items directly.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SpacingDecoration;
import app.adapter.GifAdapter;
import app.api.ApiService;
import app.model.CategoryImage;

import app.api.ApiClient;

import retrofit2.Call;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lanvadex.tina.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public RecyclerView recyclerView;
    public GifAdapter adapter;
    public List<CategoryImage> categoryImages;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns, vertical; the grid has no adapter until the reply arrives and the
        // callback sets it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.my_value);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        // Starts as an empty list so the field is non-null before the reply replaces it.
        categoryImages = new ArrayList<>();
        adapter = new GifAdapter(getActivity());
        Call<List<CategoryImage>> call = ApiClient.getClient().create(ApiService.class).fetchCinemagraphs();
        call.enqueue(new HomeCollectionCallback(HomeFragment.this));
        // The ads library is initialized with the app id resource before the layout's banner
        // requests an ad.
        MobileAds.initialize(getActivity(), getResources().getString(R.string.appId));
        AdView adViewTop = new AdView(getActivity());
        adViewTop.setAdSize(AdSize.BANNER);
        adViewTop.setAdUnitId(getResources().getString(R.string.bannerId));
        AdView mAdView = view.findViewById(R.id.rHome);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only once an ad has loaded; until then it keeps the
        // visibility the layout gives it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

}
