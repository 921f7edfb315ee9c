/*
 * Gives every RecyclerView item that has an adapter position a 10 dp gap below it and no other
 * offset.
 */
package app.video.core.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public Context context;

     public SpacingItemDecoration(Context context) {
         this.context = context;
    }

    @Override
     public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         super.getItemOffsets(outRect, view, parent, state);

         int itemPosition = parent.getChildAdapterPosition(view);

         // Converts 10 dp to pixels on every call; at a density of 3.0 that is 30 px.
         int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

         // An item with no adapter position, such as one being removed, reports -1 and keeps the
         // zero offsets set by the superclass call.
         if (itemPosition > -1) {
             outRect.bottom = space;
        }
    }
}
