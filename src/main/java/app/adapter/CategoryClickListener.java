/*
 * Opens the image-category screen for one Category, passing its category field under the extra
 * "catName" and playing the open_one/open_two transition.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Category;
import com.lanvadex.tina.ActivityImageCategory;
import com.lanvadex.tina.R;

public class CategoryClickListener implements View.OnClickListener{
    public final CategoryAdapter adapter;
    public final Category category;

    @Override
    public  void onClick(View v) {

        Intent intent = new Intent(adapter.activity,ActivityImageCategory.class);
        intent.putExtra("catName",category.category);
        adapter.activity.startActivity(intent);

        // Called right after startActivity so the custom enter and exit animations replace the
        // default ones.
        adapter.activity.overridePendingTransition(R.anim.open_one,R.anim.open_two);

    }

    public CategoryClickListener(CategoryAdapter adapter,Category category){

            this.adapter = adapter;
            this.category = category;
    }

}
