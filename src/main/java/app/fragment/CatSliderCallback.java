/*
 * Turns the collection list reply into slides for CatFragment's slider. The body is first copied
 * into the fragment's parallel imageUrls and imageNames lists, then each URL becomes a
 * center-cropped slide whose bundle carries the matching name, and tapping a slide opens
 * ActivityCollection with that bundle. The fragment's index field serves as the loop counter for
 * both passes.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;

import app.model.CollectionItem;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.lanvadex.tina.ActivityCollection;
import com.lanvadex.tina.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class CatSliderCallback implements Callback<List<CollectionItem>> {
    public final CatFragment fragment;

    public CatSliderCallback(CatFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call<List<CollectionItem>> call, Response<List<CollectionItem>> response) {
        // A reply without a body is passed to onFailure, which takes no action, so the slider
        // stays empty.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.collections = response.body();
        fragment.index = 0;
        // Entries at the same position in imageUrls and imageNames belong to one collection; the
        // second loop relies on that pairing.
        while (fragment.index < fragment.collections.size()) {
            fragment.imageUrls.add(fragment.collections.get(fragment.index).urlCollection);
            fragment.imageNames.add(fragment.collections.get(fragment.index).getName());
            fragment.index++;
        }
        fragment.index = 0;
        while (fragment.index < fragment.imageUrls.size()) {
            BaseSliderView sliderView = new DefaultSliderView(fragment.getContext());
            String url = fragment.imageUrls.get(fragment.index);
            // A slider view accepts only one image source
            sliderView.image(url);
            sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // The slide's bundle holds its collection's name as "catName".
                    Intent intent = new Intent(fragment.getActivity(), ActivityCollection.class);
                    intent.putExtras(slider.getBundle());
                    fragment.startActivity(intent);
                    // Called right after startActivity so the open_one and open_two animations
                    // apply to this transition.
                    fragment.getActivity().overridePendingTransition(R.anim.open_one, R.anim.open_two);
                }
            });
            // The bundle is attached before the name is written into it; the click listener later
            // forwards this same bundle as the intent extras.
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("catName", fragment.imageNames.get(fragment.index));
            fragment.slider.addSlider(sliderView);
            fragment.index++;
        }
    }

    @Override
    public void onFailure(Call<List<CollectionItem>> call, Throwable t) {

    }


}
