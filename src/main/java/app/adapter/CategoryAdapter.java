/*
 * Shows a list of Category objects as rounded icons loaded by Glide. Each bound cell gets a
 * CategoryClickListener holding the row's item and this adapter; the listener uses the adapter's
 * activity to open the category screen. The list is kept by reference, so callers that change it
 * must notify the adapter.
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

import app.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public List<Category> items;
    public Activity activity;

    public CategoryAdapter(List<Category>items,Activity activity){

        this.items=items;
        this.activity= activity;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_model,parent,false);

        return new  CategoryViewHolder(v,null);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount(), which is items.size().
        Category item = items.get(position);

        Glide.with(activity).load(item.icon).into(holder.image);

        // Each bind sets a new listener that replaces the old one, so a recycled view opens the
        // category it currently shows.
        holder.image.setOnClickListener(new CategoryClickListener(this,item));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView image;

        public CategoryViewHolder(View v,CategoryClickListener click){
            super(v);

             image = v.findViewById(R.id.imgCat);
        }

    }

}
