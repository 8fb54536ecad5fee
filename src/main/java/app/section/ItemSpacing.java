/*
 * An item decoration that reads a dimension resource once as whole pixels. It gives every item
 * except the first that much top offset, so the gaps sit only between items.
 */
package app.section;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the spacing of a dimension resource between a list's items (above every item but the
 * first). The divider is kept as given (the about-feature list gives none).
 */
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final Drawable divider;

    public ItemSpacing(int dimenId, Resources resources, Drawable divider) {
        this.spacing = resources.getDimensionPixelSize(dimenId);
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. A view no longer in the adapter reports NO_POSITION (-1) and
        // also gets 0. For example, items at positions 0, 1 and 2 get offsets 0, spacing and
        // spacing.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
