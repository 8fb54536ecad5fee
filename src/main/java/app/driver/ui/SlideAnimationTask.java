/*
 * Recomputes the map's bottom padding from a main-screen panel's final position, with no margin
 * subtracted, and reapplies it only when it has changed.
 */
package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import map.MapFragmentTask;

/**
 * After a main-screen panel slid (kind 0 shown, 1 hidden), the map's bottom padding becomes the
 * height the panel covers.
 */
public final class SlideAnimationTask implements Runnable {
    public final MainSlideAnimator owner;
    public final int kind;

    public SlideAnimationTask(MainSlideAnimator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DriverMainActivity activity = owner.activity;
        DriverMapFragment mapFragment = activity.mapFragment;
        float top = kind == 0 ? owner.getVisiblePosition() : owner.getHiddenPosition();
        // Example: a layout bottom of 1800 and a panel top of 1500 give 300; a hidden top of 1900
        // gives -100, which is clamped to 0.
        int padding = Math.max(0, (int) (activity.mapTouchLayout.getBottom() - top));
        if (mapFragment.bottomPadding != padding) {
            mapFragment.bottomPadding = padding;
            // The padding is stored at once, but it is applied by the task handed to
            // runWhenMapReady.
            mapFragment.runWhenMapReady(new MapFragmentTask(mapFragment, 0));
        }
    }
}
