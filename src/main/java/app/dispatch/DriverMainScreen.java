/*
 * Links a location-aware screen to the driver main host. Attaching refreshes location availability
 * and then hands this screen, along with the host's indicator holder, to the side menu presenter.
 */
package app.dispatch;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import app.indicator.IndicatorHolder;

import profile.DriverMainHost;

import common.ScreenDeps;

public abstract class DriverMainScreen extends LocationAwareScreen {
    public SideMenuPresenter driverMainPresenter;

    public DriverMainScreen(ScreenDeps id) {
        super(id);
    }

    public final void attachToDriverMain(DriverMainHost driverMain) {
        this.locationTracker.update(false);
        IndicatorHolder indicatorHolder = ((DriverMainActivity) driverMain).indicatorHolder;
        SideMenuPresenter sideMenuPresenter = this.driverMainPresenter;
        // The route is set before attach; driverMainPresenter must already be assigned, and the
        // host must be a DriverMainActivity.
        sideMenuPresenter.currentRoute = this;
        sideMenuPresenter.attach(indicatorHolder);
    }
}
