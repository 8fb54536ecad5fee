package app.dispatch;

import app.di.ServiceLocator;
import app.handler.OrderChannelController;
import app.messages2.ConnectionState;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import ui.ScreenContext;

/**
 * The main page's presenter, the controller that the trip flow (trips.TripViewModel) starts for
 * its MAIN stage and whose id the page (DriverMainActivity) is opened with. The page attaches
 * itself (attachToDriverMain); while started, the presenter shows it the session's state: the
 * driver's status on the status switch (on for any status but OFFLINE) and the toolbar's progress
 * while the session is not ready. Its side menu (SideMenuPresenter) shows in the page's drawer.
 */
public final class DriverMainPresenter extends BaseScreen {
    public DriverMainActivity view;
    /** The page's side menu, shown in its drawer and started and stopped with the page. */
    public final SideMenuPresenter driverMainPresenter;

    public DriverMainPresenter(ScreenContext context) {
        super(context);
        driverMainPresenter = new SideMenuPresenter(context);
    }

    @Override
    public void initRoutes(ServiceLocator componentFactory) {
        // The main page takes what it shows from the session itself, nothing from the locator.
    }

    public void attachToDriverMain(DriverMainActivity driverMain) {
        this.view = driverMain;
        // The side menu knows the screen it opens its pages from, and shows in the page's drawer.
        driverMainPresenter.currentRoute = this;
        driverMainPresenter.attach(driverMain.indicatorHolder);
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
    }

    @Override
    public void onStop() {
        super.onStop();
        driverMainPresenter.onStop();
    }
}
