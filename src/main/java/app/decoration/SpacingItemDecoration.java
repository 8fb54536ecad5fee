/*
 * Adds vertical room around a RecyclerView's rows by filling each row's offset rect. Both sizes
 * are turned into pixels once, in the constructor, and getItemOffsets only reads them.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Room between the rows of a list: the space (a dimen resource) above every row but the first,
 * and the edge (a dimen resource) above the first and below the last; a null one is no room.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacePx;
    public final int edgePx;

    public SpacingItemDecoration(Context context, Integer spaceRes, Integer edgeRes) {
        this.spacePx = spaceRes == null ? 0 : context.getResources().getDimensionPixelSize(spaceRes);
        this.edgePx = edgeRes == null ? 0 : context.getResources().getDimensionPixelSize(edgeRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // Example with space 8 and edge 16 on three rows: row 0 gets top 16, row 1 gets top 8, and
        // row 2 gets top 8 and bottom 16. A single row gets 16 above and below. A row at
        // NO_POSITION (-1) gets the space above it.
        outRect.set(0, index == 0 ? edgePx : spacePx, 0, index == state.getItemCount() - 1 ? edgePx : 0);
    }
}
