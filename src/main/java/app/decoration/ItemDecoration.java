/*
 * Draws list dividers in two steps. getItemOffsets reserves space above or below each row, and
 * onDraw paints the divider into that space, both using the same top and bottom checks. The inset
 * moves each divider's left edge, and the right edge follows the list's padding.
 */
package app.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of a list: between its rows and, by the position, above the first and below the last;
 * each starts the inset (dp) from the list's start. Without a divider the theme's list divider is
 * drawn.
 */
public final class ItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final DividerPosition position;
    public final int insetPx;

    public ItemDecoration(Context context, Drawable divider, DividerPosition position) {
        this(context, divider, position, 0);
    }

    public ItemDecoration(Context context, Drawable divider, DividerPosition position, int insetDp) {
        // With no divider passed, the theme's listDivider attribute is read; if that is missing
        // too, the divider stays null and the decoration reserves and draws nothing.
        if (divider == null) {
            TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = attrs.getDrawable(0);
            attrs.recycle();
        }
        this.divider = divider;
        this.position = position;
        // The inset is converted once, at construction: 16 dp at density 2.0 gives 32 px.
        this.insetPx = Math.round(insetDp * context.getResources().getDisplayMetrics().density);
    }

    private int height() {
        // A divider with no intrinsic height, such as a ColorDrawable reporting -1, still gets 1
        // px.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    private boolean top(int index) {
        // Any non-null position puts a divider above row 0; TOP and TOP_AND_BOTTOM both do.
        return index == 0 && position != null;
    }

    private boolean bottom(int index, int count) {
        // Every row but the last gets a divider below it, and the last row gets one only with
        // TOP_AND_BOTTOM: with 3 rows and TOP, rows 0 and 1 get one and row 2 does not.
        return index < count - 1 || position == DividerPosition.TOP_AND_BOTTOM;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, top(index) ? height() : 0, 0, bottom(index, count) ? height() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The divider starts at the left padding plus the inset: padding 8 and inset 32 start it
        // at x 40.
        int left = parent.getPaddingLeft() + insetPx;
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        // Only attached children are drawn, so dividers follow the rows on screen, painted into
        // the space that getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            if (top(index)) {
                // The top divider fills the space reserved above row 0 and ends at that row's top
                // edge.
                divider.setBounds(left, child.getTop() - height(), right, child.getTop());
                divider.draw(canvas);
            }
            if (bottom(index, count)) {
                divider.setBounds(left, child.getBottom(), right, child.getBottom() + height());
                divider.draw(canvas);
            }
        }
    }
}
