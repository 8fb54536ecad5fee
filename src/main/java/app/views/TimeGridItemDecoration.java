/*
 * Adds the activity's current grid spacing as a top offset to every cell of the time grid's
 * RecyclerView.
 */
package app.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

/**
 * Puts the grid spacing above each cell of the time grid (TimeGridAdapter sizes the rows with the
 * gaps taken out).
 */
public final class TimeGridItemDecoration extends RecyclerView.ItemDecoration {
    public final DriverTimeSelectActivity activity;

    public TimeGridItemDecoration(DriverTimeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Spacing is read each time RecyclerView asks for offsets, so a changed value takes effect
        // on the next layout. The other sides stay at zero, since RecyclerView clears outRect
        // before asking.
        outRect.top = activity.gridSpacing.getValue();
    }
}
