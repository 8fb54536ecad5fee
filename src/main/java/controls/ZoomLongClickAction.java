package controls;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import xg.MapPresenter;

/**
 * A long click on the on-the-way screen's zoom buttons: all the way in (kind 0) or out (1).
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
        activity.mapFragment.zoomBy(kind == 0 ? MapPresenter.MAX_ZOOM : -MapPresenter.MAX_ZOOM);
    }
}
