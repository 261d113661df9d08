/*
 * Opens ActivityDetailGif for one CategoryImage, sending mainUrl, category and thumbnailUrl as
 * "urlMain", "cat" and "urlTubMail" inside the "bundle" extra.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.CategoryImage;
import com.lanvadex.tina.ActivityDetailGif;
import com.lanvadex.tina.R;

public class GifClickListener implements View.OnClickListener{
    public final GifAdapter.GifViewHolder holder;
    public final GifAdapter adapter;
    public final CategoryImage item;

    public GifClickListener(GifAdapter adapter,CategoryImage item, GifAdapter.GifViewHolder holder){
        this.adapter =adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();

        b.putString("urlMain", item.mainUrl);
        b.putString("cat", item.category);
        b.putString("urlTubMail",item.thumbnailUrl);

        // Stored before the activity starts. RecyclerView may later rebind this holder to another
        // item, so selectedView refers to a view, not a fixed item.
        adapter.selectedView = holder.image;

        Intent intent = new Intent(adapter.activity,ActivityDetailGif.class);
        intent.putExtra("bundle",b);
        adapter.activity.startActivity(intent);

        adapter.activity.overridePendingTransition(R.anim.open_one,R.anim.open_two);
    }
}
