/*
 * Binds ImageItem entries to cinema_graph cells. Glide loads each thumbnailUrl, center-cropped to
 * fill the rounded image, and a CollectionClickListener set on each bind opens the detail screen
 * with that item's mainUrl. The thumbnail shown and the URL opened are two different fields of the
 * same item.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvadex.tina.R;

import app.model.ImageItem;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {


    public List<ImageItem> items;
    public Activity activity;

    public CollectionAdapter(List<ImageItem>items,Activity activity){
        this.items = items;
        this.activity= activity;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false lets cinema_graph's layout params apply
        // while RecyclerView adds the view itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.cinema_graph,parent,false);
        return new CollectionViewHolder(v,null);


    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {

        final ImageItem item = items.get(position);



        Glide.with(activity)
                .load(item.thumbnailUrl).centerCrop().into(holder.image);

        // Rebinding a recycled holder swaps in a listener for the new item.
        holder.image.setOnClickListener(new CollectionClickListener(this,item));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder{

        public RoundedImageView image;

        public CollectionViewHolder(View v,CollectionClickListener click){
            super(v);

            image = v.findViewById(R.id.img);

        }
    }
}
