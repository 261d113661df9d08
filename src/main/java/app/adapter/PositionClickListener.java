/*
 * Handles taps for ThumbAdapter. On tap it fetches the NamedEntry at its stored position and keeps
 * it as the adapter's selectedItem. It then opens ActivityDetailGif with that entry's url and
 * category as "urlMain" and "cat" in the "bundle" extra, and plays the open_one/open_two
 * transition.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvadex.tina.ActivityDetailGif;
import com.lanvadex.tina.R;

public class PositionClickListener implements View.OnClickListener {
    public final ThumbAdapter adapter;
    public final int position;

    public PositionClickListener(ThumbAdapter adapter,int position){
        this.adapter =adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.selectedItem = adapter.items.get(position);

        Bundle b = new Bundle();


        b.putString("urlMain",adapter.selectedItem.url);
        b.putString("cat", adapter.selectedItem.category);

        Intent intent = new Intent(adapter.activity,ActivityDetailGif.class);
        intent.putExtra("bundle",b);

        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.open_one,R.anim.open_two);

    }
}
