/*
 * Holds deferred layout work for a DriverSheetBinder: variant 0 hides the sheet's view, and any
 * other variant recomputes the map's bottom padding from where the shown sheet sits.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;

import map.MapFragmentTask;

public final class DelayedLayoutTask implements Runnable {
    public final DriverSheetBinder owner;
    public final int variant;

    public DelayedLayoutTask(DriverSheetBinder sheetBinder, int variant) {
        this.variant = variant;
        this.owner = sheetBinder;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                owner.view.setVisibility(View.GONE);
                return;
            default:
                final DriverMainActivity activity = owner.activity;
                final DriverMapFragment mapFragment = activity.mapFragment;
                // Padding is the distance from the sheet's shown top to the map area's bottom,
                // less the margin. For example, map bottom 1800, shown Y 1200 and margin 16 give
                // 584.
                final int padding = (int) (activity.mapTouchLayout.getBottom() - owner.getShownY() - activity.getMarginView());
                // The map task is queued only when the padding changes, so repeated shows at the
                // same position do no map work.
                if (mapFragment.bottomPadding != padding) {
                    mapFragment.bottomPadding = padding;
                    mapFragment.runWhenMapReady(new MapFragmentTask(mapFragment, 0));
                }
        }
    }
}
