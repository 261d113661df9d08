/*
 * Displays LabeledItem entries in cinema_graph cells, loading each url with Glide and giving each
 * cell an ItemClickListener keyed by position. selectedItem is shared with that listener: each
 * bind writes it for the row being shown, and a tap overwrites it with the tapped row, so it names
 * the tapped item only right after a click.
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

import app.model.LabeledItem;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

    public ArrayList<LabeledItem> items;
    public LabeledItem selectedItem;
    public Activity activity;


    public ListAdapter(ArrayList<LabeledItem> data,Activity activity){

        this.activity= activity;
        this.items =data;

    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(activity).inflate(R.layout.cinema_graph,parent,false);
        return new ListViewHolder(v,null);

    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {

        selectedItem = items.get(position);

        // url is the source that Glide loads.
        Glide.with(activity).load(selectedItem.url).into(holder.image);

        // Only the position is captured; the listener reads the list again on tap.
        holder.image.setOnClickListener(new ItemClickListener(this,position));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder{

        public RoundedImageView image;

        public ListViewHolder(View v,ItemClickListener click){
            super(v);

            image = v.findViewById(R.id.img);

        }
    }
}
