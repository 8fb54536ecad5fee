/*
 * Wires the main page to the session in onStart. Status changes set the switch and the status
 * word; readiness changes set the progress bar, the turn-on prompt and the rating; switch requests
 * go to the lifecycle toggle. The first ready signal also starts a one-time time zone check that
 * can open the time sync page, and the scheduled button opens a fresh jobs list. Every
 * subscription goes into the inherited subscriptions collection, and the side menu presenter is
 * started and stopped alongside.
 */
package app.dispatch;

import app.timezone.TimeSyncController;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import messages.TimeZoneResponse;

import app.di.ServiceLocator;
import app.dispatch2.LifecycleController;
import app.handler.OrderChannelController;
import app.messages2.ConnectionState;
import app.messages2.DriverProfile;

import app.driver.offer.FieldSelectorFunction;
import app.host.ActivityScreenNavigator;
import app.scheduled.ScheduledJobsPresenter;
import app.session4.Transition;

import args.ScreenArgs;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import common.ScreenDeps;

import iq.com.amin.karbala.driver.R;

import widgets.TextView2;

/**
 * The main page's presenter, the controller that the trip flow (trips.TripViewModel) starts for
 * its MAIN stage and whose id the page (DriverMainActivity) is opened with: the first commit's
 * driver main screen (a location screen: while started it follows the driver's status, and while
 * the driver works it has the page ask for what the location lacks). The page gives it itself as
 * its view and its permission requests, then attaches (attachToDriverMain); while started,
 * the presenter shows it the session's state: the driver's status on the status switch (on for any
 * status but OFFLINE) and as a word, the driver's rating once ready, and the toolbar's progress
 * while the session is not ready. The driver's
 * turns of the switch go to the server through the lifecycle controller (toggle: SetOnlineMessage);
 * the status it answers with (411) comes back on the session's statusSubject. Its side menu
 * (SideMenuPresenter) shows in the page's drawer.
 */
public final class DriverMainPresenter extends DriverMainScreen {
    /**
     * Assigned by the page before onStart, which reads its switch, progress bar and fields, so it
     * must be set by then.
     */
    public DriverMainActivity view;
    /** The driver's online toggle, from the locator's lifecycle binding (set in initRoutes). */
    public LifecycleController lifecycle;
    /** Whether the time zone was asked for (once, when the session is first ready). */
    boolean zoneChecked;

    public DriverMainPresenter(ScreenDeps context) {
        super(context);
        // The page's side menu, shown in its drawer (attachToDriverMain) and started and stopped
        // with the page.
        driverMainPresenter = new SideMenuPresenter(context);
    }

    @Override
    public void initRoutes(ServiceLocator componentFactory) {
        // The main page takes what it shows from the session itself; going online or offline
        // goes through the lifecycle controller.
        this.lifecycle = (LifecycleController) componentFactory.themeProvider.get();
    }

    @Override
    public void onStart() {
        // super.onStart runs before the side menu starts and before any subscription is made.
        super.onStart();
        driverMainPresenter.onStart();
        // The session must be an OrderChannelController; its subjects drive everything below.
        OrderChannelController channel = (OrderChannelController) session();
        subscriptions.add(channel.statusSubject.subscribe(status -> {
            // Any status but OFFLINE turns the switch on, busy included: ONLINE gives the switch
            // on with the online word, and OFFLINE gives it off with the offline word.
            view.statusSwitchController.setValue(status != ConnectionState.OFFLINE);
            // The status's word on the status text (FieldSelectorFunction 13).
            ((TextView2) new FieldSelectorFunction(13).apply(view)).setValue(view.getString(statusLabel(status)));
        }));
        // Once the progress hides (the session is ready), the page offers the turn-on prompt
        // (SwitchConsumer 18: once per page, with notifications allowed).
        app.dialog2.SwitchConsumer turnOnPrompt = new app.dialog2.SwitchConsumer(18, view);
        subscriptions.add(channel.reconnectSubject.subscribe(ready -> {
            // Only a true value counts as ready, so false or null keeps the progress showing;
            // Boolean.TRUE.equals avoids unboxing a null.
            boolean visible = !Boolean.TRUE.equals(ready);
            view.toolbarProgressBar.setVisible(visible);
            // The same prompt object, made once per onStart, gets every change of visibility.
            turnOnPrompt.accept(visible);
            // The rating is read from driverInfo each time readiness comes back, so it shows the
            // driver sent last; driverInfo must be a DriverProfile by then.
            if (!visible) {
                // The driver's rating, from the driver the server sent (FieldSelectorFunction 15).
                ((TextView2) new FieldSelectorFunction(15).apply(view)).setValue(
                        view.getString(R.string.main_rating, ((DriverProfile) channel.driverInfo).rating));
            }
            // zoneChecked is never reset, so the zone is asked for once per presenter, even across
            // stop and start.
            if (!visible && !zoneChecked) {
                zoneChecked = true;
                checkTimeZone(channel);
            }
        }));
        // This lambda does not set the switch and ignores toggle's result; the switch follows the
        // next status that statusSubject emits.
        subscriptions.add(view.statusSwitchController.requests.subscribe(online ->
                lifecycle.toggle((Boolean) online).subscribe()));
        // The scheduled button (FieldSelectorFunction 25) opens the scheduled jobs list.
        ((bindings.ButtonView) new FieldSelectorFunction(25).apply(view)).targetView.setOnClickListener(v -> openScheduledJobs());
    }

    /**
     * Asks the server for the time zone at the driver's place (667) once the session is ready, and
     * opens the time sync page (DriverSyncTimeActivity) when the device's zone differs from it.
     */
    final void checkTimeZone(OrderChannelController channel) {
        // The answer is cast to TimeZoneResponse; when TimeSyncController.mismatch finds the zones
        // agree, nothing opens.
        subscriptions.add(channel.api.request(TimeSyncController.request(channel), TimeSyncController.ANSWER_ID).subscribe(answer -> {
            TimeZoneResponse zone = (TimeZoneResponse) answer;
            if (TimeSyncController.mismatch(zone)) {
                // The sync controller gets the context as a client.Client, and its start result is
                // passed to the opened page.
                TimeSyncController sync = new TimeSyncController((client.Client) context, zone);
                ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation)
                        .open(DriverSyncTimeActivity.class, sync.start(), Transition.RIGHT_TO_LEFT);
            }
        }));
    }

    /** The word for the driver's status: busy for both busy states. */
    static int statusLabel(Object status) {
        // Example: ONLINE gives the online word, OFFLINE the offline word, and any other status,
        // null included, the busy word.
        if (status == ConnectionState.OFFLINE) {
            return R.string.main_status_offline;
        }
        return status == ConnectionState.ONLINE ? R.string.main_status_online : R.string.main_status_busy;
    }

    /** Opens the scheduled jobs list with its own presenter. */
    final void openScheduledJobs() {
        // A new presenter is made on every click, so each opened list starts from fresh state.
        ScheduledJobsPresenter jobs = new ScheduledJobsPresenter(context);
        ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation)
                .open(DriverScheduledJobsActivity.class, jobs.start(), Transition.RIGHT_TO_LEFT);
    }

    @Override
    public void onStop() {
        // As in onStart, the side menu follows the presenter's own step, after super.
        super.onStop();
        driverMainPresenter.onStop();
    }
}
