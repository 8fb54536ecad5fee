package app.dispatch;

import app.di.ServiceLocator;
import app.dispatch2.LifecycleController;
import app.handler.OrderChannelController;
import app.messages2.ConnectionState;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import common.ScreenDeps;

import profile.DriverMainHost;

/**
 * The main page's presenter, the controller that the trip flow (trips.TripViewModel) starts for
 * its MAIN stage and whose id the page (DriverMainActivity) is opened with. It is a location
 * screen: while started it follows the driver's status, and while the driver works it has the page
 * ask for what the location lacks. The page attaches itself (attachToDriverMain); while started,
 * the presenter shows it the session's state: the driver's status on the status switch (on for any
 * status but OFFLINE) and the toolbar's progress while the session is not ready. The driver's
 * turns of the switch go to the server through the lifecycle controller (toggle: SetOnlineMessage);
 * the status it answers with (411) comes back on the session's statusSubject. Its side menu
 * (SideMenuPresenter) shows in the page's drawer.
 */
public final class DriverMainPresenter extends LocationAwareScreen {
    public DriverMainActivity view;
    /** The driver's online toggle, from the locator's lifecycle binding (set in initRoutes). */
    public LifecycleController lifecycle;
    /** The page's side menu, shown in its drawer and started and stopped with the page. */
    public final SideMenuPresenter driverMainPresenter;

    public DriverMainPresenter(ScreenDeps context) {
        super(context);
        driverMainPresenter = new SideMenuPresenter(context);
    }

    @Override
    public void initRoutes(ServiceLocator componentFactory) {
        // The main page takes what it shows from the session itself; going online or offline
        // goes through the lifecycle controller.
        this.lifecycle = (LifecycleController) componentFactory.themeProvider.get();
    }

    /**
     * The page attaches: its permission requests are the location's, and the location state is
     * checked again for it; the side menu knows the screen it opens its pages from, and shows in
     * the page's drawer.
     */
    public void attachToDriverMain(DriverMainHost driverMain) {
        this.view = (DriverMainActivity) driverMain;
        this.locationPermissionHelper = view.permissionManager;
        this.locationTracker.update(false);
        driverMainPresenter.currentRoute = this;
        driverMainPresenter.attach(view.indicatorHolder);
    }

    @Override
    public void onStart() {
        super.onStart();
        driverMainPresenter.onStart();
        OrderChannelController channel = (OrderChannelController) session();
        subscriptions.add(channel.statusSubject.subscribe(status ->
                view.statusSwitchController.setValue(status != ConnectionState.OFFLINE)));
        subscriptions.add(channel.reconnectSubject.subscribe(ready ->
                view.toolbarProgressBar.setVisible(!Boolean.TRUE.equals(ready))));
        subscriptions.add(view.statusSwitchController.requests.subscribe(online ->
                lifecycle.toggle((Boolean) online).subscribe()));
    }

    @Override
    public void onStop() {
        super.onStop();
        driverMainPresenter.onStop();
    }
}
