package app.dispatch;

import app.di.ServiceLocator;
import app.dispatch2.LifecycleController;
import app.handler.OrderChannelController;
import app.messages2.ConnectionState;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import ui.ScreenContext;

/**
 * The main page's presenter, the controller that the trip flow (trips.TripViewModel) starts for
 * its MAIN stage and whose id the page (DriverMainActivity) is opened with. The page attaches
 * itself (attachToDriverMain); while started, the presenter shows it the session's state: the
 * driver's status on the status switch (on for any status but OFFLINE) and the toolbar's progress
 * while the session is not ready. The driver's turns of the switch go to the server through the
 * lifecycle controller (toggle: SetOnlineMessage); the status it answers with (411) comes back on
 * the session's statusSubject.
 */
public final class DriverMainPresenter extends BaseScreen {
    public DriverMainActivity view;
    /** The driver's online toggle, from the locator's lifecycle binding (set in initRoutes). */
    public LifecycleController lifecycle;

    public DriverMainPresenter(ScreenContext context) {
        super(context);
    }

    @Override
    public void initRoutes(ServiceLocator componentFactory) {
        // The main page takes what it shows from the session itself; going online or offline
        // goes through the lifecycle controller.
        this.lifecycle = (LifecycleController) componentFactory.themeProvider.get();
    }

    public void attachToDriverMain(DriverMainActivity driverMain) {
        this.view = driverMain;
    }

    @Override
    public void onStart() {
        super.onStart();
        OrderChannelController channel = (OrderChannelController) session();
        subscriptions.add(channel.statusSubject.subscribe(status ->
                view.statusSwitchController.setValue(status != ConnectionState.OFFLINE)));
        subscriptions.add(channel.reconnectSubject.subscribe(ready ->
                view.toolbarProgressBar.setVisible(!Boolean.TRUE.equals(ready))));
        subscriptions.add(view.statusSwitchController.requests.subscribe(online ->
                lifecycle.toggle((Boolean) online).subscribe()));
    }
}
