/*
 * Sends one ImageItem to ActivityDetailGif: mainUrl under "urlMain", category under "cat", and the
 * fixed string "coll" under "coll". All three go into a Bundle stored as the "bundle" extra, so
 * the receiver reads that Bundle first and then its keys.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.ImageItem;
import com.lanvadex.tina.ActivityDetailGif;
import com.lanvadex.tina.R;

public class CollectionClickListener implements View.OnClickListener {

    public final CollectionAdapter adapter;
    public final ImageItem item;

    public CollectionClickListener(CollectionAdapter adapter,ImageItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();

        b.putString("urlMain", item.mainUrl);
        b.putString("cat", item.category);
        b.putString("coll","coll");

        Intent intent = new Intent(adapter.activity,ActivityDetailGif.class);
        intent.putExtra("bundle",b);
        adapter.activity.startActivity(intent);

        adapter.activity.overridePendingTransition(R.anim.open_one,R.anim.open_two);
    }
}
