/*
 * Shows CategoryImage thumbnails in cinema_graph cells. The list starts empty and is public, so
 * callers fill items and notify the adapter before anything appears. Tapping a cell runs a
 * GifClickListener, which records the tapped image view in selectedView and opens
 * ActivityDetailGif.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvadex.tina.R;

import app.model.CategoryImage;

import java.util.ArrayList;
import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    public List<CategoryImage> items = new ArrayList<>();
    /**
     * Null until the first tap; after that, the image view of the last tapped holder.
     */
    public ImageView selectedView;
    public Activity activity;

    public GifAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.cinema_graph,parent,false);
        return new GifViewHolder(v,null);

    }

    @Override
    public void onBindViewHolder(final GifViewHolder holder, int position) {

        final CategoryImage item = items.get(position);

        Glide.with(activity).load(item.getThumbnailUrl()).into(holder.image);

         // The holder is passed along so the listener can store its image view on tap.
         holder.image.setOnClickListener(new GifClickListener(this,item,holder));

    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder{

        public RoundedImageView image;

        public GifViewHolder(View v,GifClickListener click){
            super(v);

            image = v.findViewById(R.id.img);

        }
    }
}
