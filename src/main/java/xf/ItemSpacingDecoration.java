/*
 * Adds a top offset of spacing pixels to every list item except the one at adapter position 0.
 */
package xf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing (px) between a list's items: above every item but the first.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public int spacing;

    public ItemSpacingDecoration(Context context) {
        this.context = context;
    }

    /** The spacing as the Kotlin screens name it (verticalSpacing). */
    public int getVerticalSpacing() {
        return spacing;
    }

    public void setVerticalSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has position NO_POSITION (-1), so it gets no spacing either. With
        // spacing 8, item 0 gets a top of 0 and items 1 and 2 get 8.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
