/*
 * Activity presenter for the driver-on-the-way screen. It passes the activity to the base as both
 * host and view, with kind 0, and keeps its own activity reference and a class-scoped logger.
 */
package app.valvaza;

import android.app.Activity;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import app.activity.ActivityPresenter;

import app.log.BaseLogger;

import app.screen.ScreenPort;

import app.session4.ScreenSession;

public final class DriverOnTheWayPresenter extends ActivityPresenter implements ScreenPort {

    public final Activity activity;
    public final BaseLogger logger = BaseLogger.forClass(DriverOnTheWayPresenter.class);

    public DriverOnTheWayPresenter(DriverOnTheWayActivity activity, DriverOnTheWayActivity view, ScreenSession session) {
        super(activity, view, session, 0);
        this.activity = activity;
    }
}
