/*
 * Opens ActivityDetailGif for the ListAdapter row at a fixed position. It looks the item up at
 * click time and makes it the adapter's selectedItem, then sends its url and category in the
 * "bundle" extra.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvadex.tina.ActivityDetailGif;
import com.lanvadex.tina.R;

public class ItemClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {

               // The position is the one captured at bind time. If items changed without a rebind,
               // this reads whatever item now sits there, or throws IndexOutOfBoundsException if
               // the list got shorter.
               adapter.selectedItem = adapter.items.get(position);

               Bundle b = new Bundle();

               b.putString("urlMain",adapter.selectedItem.url);
               b.putString("cat", adapter.selectedItem.category);

               Intent intent = new Intent(adapter.activity,ActivityDetailGif.class);
               intent.putExtra("bundle",b);

               adapter.activity.startActivity(intent);
               adapter.activity.overridePendingTransition(R.anim.open_one,R.anim.open_two);


    }
    public ItemClickListener(ListAdapter adapter,int position){
        this.adapter=adapter;
        this.position = position;
    }
}
