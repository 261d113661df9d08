/*
 * Shows NamedEntry rows as rounded cinema_graph thumbnails, loading each entry's url with Glide.
 * Each cell gets a PositionClickListener holding this adapter and the row position. selectedItem
 * is written on every bind and again by the listener on tap, so between taps it holds the last
 * bound row.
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

import app.model.NamedEntry;

import java.util.ArrayList;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> {

    /**
     * The constructor replaces this empty list with its argument.
     */
    public ArrayList<NamedEntry> items = new ArrayList<>();
    public NamedEntry selectedItem;
    public Activity activity;

    public ThumbAdapter(ArrayList<NamedEntry>items, Activity activity){

        this.activity= activity;
        this.items = items;
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(activity).inflate(R.layout.cinema_graph,parent,false);
        return new ThumbViewHolder(v,null);

    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {

        selectedItem= this.items.get(position);

        // url is the value Glide loads.
        Glide.with(activity).load(selectedItem.url).into(holder.image);

        // Rebinding creates a new listener with the new position, so a recycled cell never keeps
        // its old position.
        holder.image.setOnClickListener(new PositionClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ThumbViewHolder extends RecyclerView.ViewHolder{
        public RoundedImageView image;

        public ThumbViewHolder(View v,PositionClickListener click){
            super(v);

            image = v.findViewById(R.id.img);

        }
    }
}
