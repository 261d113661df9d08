package app.fragment;

import android.os.Bundle;

import app.model.CollectionItem;

import f.n;

import java.util.List;

/**
 * Fills the fragment's slider from the collection list. Every field it reads or writes belongs to
 * the CatFragment passed in.
 */
public class CatSliderCallback implements f.d_2<List<CollectionItem>> {
    public final CatFragment fragment;

    public CatSliderCallback(CatFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(f.b_2<List<CollectionItem>> call, n<List<CollectionItem>> response) {
        fragment.collections = response.b;
        fragment.index = 0;
        // Appends the URL and the name at the same position, so imageUrls and imageNames stay
        // index-aligned.
        while (fragment.index < fragment.collections.size()) {
            fragment.imageUrls.add(fragment.collections.get(fragment.index).urlCollection);
            fragment.imageNames.add(fragment.collections.get(fragment.index).getName());
            fragment.index++;
        }
        // Reset because the first loop left index equal to the collection count.
        fragment.index = 0;
        while (fragment.index < fragment.imageUrls.size()) {
            c.c.a.a.g.c_2 sliderView = new c.c.a.a.g.d_2(fragment.k());
            String url = fragment.imageUrls.get(fragment.index);
            // A slider view accepts only one image source
            if (sliderView.e != null || sliderView.f != 0) {
                throw new IllegalStateException("Call multi image function,you only have permission to call it once");
            }
            // Only the URL source is set, so the check above passes on a freshly created view.
            sliderView.d = url;
            sliderView.k = c.c.a.a.g.c_2.c_3.CenterCrop;
            sliderView.g = new c.c.a.a.g.c_2.b_2() {
                @Override
                public void a(c.c.a.a.g.c_2 slider) {
                }
            };
            new Bundle();
            fragment.slider.a(sliderView);
            fragment.index++;
        }
    }

    @Override
    public void a(f.b_2<List<CollectionItem>> call, Throwable t) {

    }


}
