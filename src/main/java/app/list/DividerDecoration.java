/*
 * A RecyclerView decoration that reserves space under every row except the last and paints a
 * divider into that space.
 */
package app.list;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import iq.com.amin.karbala.driver.R;

/**
 * Thin lines (1 dp, the list_divider colour) between a list's rows; none below the last row.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final int heightPx;

    public DividerDecoration(Resources resources) {
        paint.setColor(resources.getColor(R.color.list_divider, null));
        // Density is rounded to whole pixels but never goes below 1. A density of 2.75 gives 3 px,
        // while 0.4 rounds to 0 and becomes 1.
        heightPx = Math.max(1, Math.round(resources.getDisplayMetrics().density));
    }

    private boolean hasLine(View view, RecyclerView parent, int count) {
        int position = parent.getChildAdapterPosition(view);
        // Rows at NO_POSITION, such as one being removed, get no line, and neither does the last
        // row. With a count of 3, the last row is at position 2.
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so each line sits between a row and the one after it.
        outRect.set(0, 0, 0, hasLine(view, parent, state.getItemCount()) ? heightPx : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent, state.getItemCount())) {
                int top = child.getBottom();
                // The line is drawn in the gap that getItemOffsets reserved. It starts at the
                // row's bottom edge and spans the list's width inside its left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + heightPx, paint);
            }
        }
    }
}
