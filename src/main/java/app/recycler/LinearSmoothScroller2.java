/*
 * Smooth scroller that takes its direction from the given LinearLayoutManager. It snaps the target
 * to the start edge vertically, so a row scrolled to ends at the list's top.
 */
package app.recycler;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of a linear list: scrolls in the layout manager's direction until the target
 * row is at the top (start) of the list.
 */
public final class LinearSmoothScroller2 extends LinearSmoothScroller {
    private final LinearLayoutManager layoutManager;

    public LinearSmoothScroller2(Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Delegating keeps the direction correct for reversed or horizontal layouts, which the
        // layout manager accounts for.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
