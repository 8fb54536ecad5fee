/*
 * Starts repeated zooming by posting one of the activity's repeaters to its handler; the repeating
 * itself and its removal on release happen in the activity and in OnTheWayCallbackRemover.
 */
package controls;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

/**
 * A long click on the on-the-way screen's zoom buttons: the map zooms in (kind 0) or out (1)
 * again and again (the page's zoomInRepeater or zoomOutRepeater on its handler) until the button
 * is released (OnTheWayCallbackRemover).
 */
public final class ZoomLongClickAction implements Runnable {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public ZoomLongClickAction(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Posting queues the repeater on the handler instead of running it inline; every kind
        // except 0 picks zoomOutRepeater.
        activity.handler.post(kind == 0 ? activity.zoomInRepeater : activity.zoomOutRepeater);
    }
}
