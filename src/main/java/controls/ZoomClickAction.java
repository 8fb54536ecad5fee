/*
 * Runs one zoom step on the on-the-way screen's map fragment, reading the activity's mapFragment
 * field only when run.
 */
package controls;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

/**
 * A click on the on-the-way screen's zoom buttons: one level in (kind 0) or out (1).
 */
public final class ZoomClickAction implements Runnable {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public ZoomClickAction(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 zooms out, so kind 1 and, say, kind 5 both call zoomBy(-1).
        activity.mapFragment.zoomBy(kind == 0 ? 1 : -1);
    }
}
