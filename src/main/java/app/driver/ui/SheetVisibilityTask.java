/*
 * Recomputes the map's bottom padding from a main-screen sheet's final position and reapplies it
 * to the map only when it has changed.
 */
package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import map.MapFragmentTask;

/**
 * After a main-screen sheet slid (kind 1 shown, 0 hidden), the map's bottom padding becomes the
 * height the sheet covers, less the margin.
 */
public final class SheetVisibilityTask implements Runnable {
    public final DriverSheetBinder owner;
    public final int kind;

    public SheetVisibilityTask(DriverSheetBinder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DriverMainActivity activity = owner.activity;
        DriverMapFragment mapFragment = activity.mapFragment;
        float top = kind == 1 ? owner.getShownY() : owner.getHiddenY();
        // Example: a layout bottom of 1800, a sheet top of 1200 and a margin of 40 give 560. A
        // result below zero becomes 0, and fractions are truncated.
        int padding = Math.max(0, (int) (activity.mapTouchLayout.getBottom() - top - activity.getMarginView()));
        // Skipping an unchanged value avoids queuing a redundant map update.
        if (mapFragment.bottomPadding != padding) {
            mapFragment.bottomPadding = padding;
            mapFragment.runWhenMapReady(new MapFragmentTask(mapFragment, 0));
        }
    }
}
