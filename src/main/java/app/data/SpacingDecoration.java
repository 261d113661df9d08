/*
 * Adds a fixed pixel gap around RecyclerView items.
 */
package app.data;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingDecoration(int spacing){
        this.spacing=spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example with spacing 8: item 0 gets top 8 and bottom 8, and item 1 gets top 0, so
        // stacked items stay 8 apart rather than 16. Items side by side still get 16 between them,
        // since each adds 8 on the left and 8 on the right.
        outRect.left=spacing;
        outRect.right=spacing;
        outRect.bottom=spacing;

        // only the first item gets a top margin
        outRect.top= parent.getChildLayoutPosition(view) == 0 ? spacing : 0;

    }
}
