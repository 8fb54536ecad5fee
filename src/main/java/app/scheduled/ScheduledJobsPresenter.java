/*
 * Runs the scheduled jobs list. onStart requests the jobs and posts the minute refresh and the
 * midnight task on handler; onStop removes both. An answer fills jobs, and refresh() merges the
 * tracked orders from tripRegistry into a copy of jobs before handing it to the view model; it
 * does nothing until a view is attached and an answer has come. Opening a job builds a
 * ScheduledTripPresenter, subscribes the two dialog event handlers to its updates, and starts a
 * ScheduledJobPresenter whose id the host's navigation opens.
 */
package app.scheduled;

import java.util.ArrayList;
import java.util.List;

import app.clock.ClockUtils;
import app.dialog.DialogController;
import app.dialog.DialogEventHandler;
import app.handler.OrderChannelController;
import app.host.ActivityScreenNavigator;
import app.messages2.OrderDetails;
import app.messages2.ScheduledJobsMessage;
import app.session4.DialogButton;
import app.session4.Transition;
import app.trip.ScheduledTripPresenter;

import args.ScreenArgs;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import ui.ScreenContext;

/**
 * The presenter of the scheduled jobs list (DriverScheduledJobsActivity), which the main page's
 * scheduled button opens. Each time the list is shown it asks the server for the driver's
 * scheduled jobs (ScheduledJobsMessage, 955), which it answers with them (1279, each an order,
 * 403); the list's view model (app.driver.ui.ScheduledJobsTabsHolder) shows them in their tabs. A
 * job picked opens its page (DriverScheduledJobActivity) with the offer presenter of the job's
 * order (ScheduledJobPresenter). It is the driver's dialog controller while the list runs: it
 * tracks each opened job's order (DialogEventHandler 3 and 6): assigned to the driver, the job is
 * tracked, the list shows it as the order is now and the future-order dialog tells of it once
 * ("View order" opens its page again); a tracked job whose order leaves the ongoing statuses is
 * dropped. While shown, the list shows afresh each minute and asks for the jobs again at midnight.
 */
public final class ScheduledJobsPresenter extends DialogController {
    /** The jobs of the server's last answer (OrderDetails); null until it answers. */
    public List jobs;
    /** The list's view model while the list is shown. */
    public app.driver.ui.ScheduledJobsTabsHolder view;

    public ScheduledJobsPresenter(ScreenContext context) {
        super(context);
    }

    /** The list's view model attaches; it shows the jobs the server answered with so far. */
    public final void attachView(app.driver.ui.ScheduledJobsTabsHolder view) {
        this.view = view;
        // The refresh here covers an answer that arrived before the view attached.
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The jobs are requested on every start, so coming back to the list fetches them again.
        requestJobs();
        handler.postDelayed(periodicRefresh, 60000L);
        // 0x5265C00 is 86,400,000 ms, one day, so the delay is what is left of the current day of
        // the offset clock, counted from UTC midnight. For example, at 23:00 on that clock the
        // remainder is 82,800,000, and the task runs in 3,600,000 ms, one hour.
        handler.postDelayed(midnightTask, 0x5265C00L - (ClockUtils.getTimeOffset() + System.currentTimeMillis()) % 0x5265C00L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both posts are removed, so neither runs while the list is stopped.
        handler.removeCallbacks(periodicRefresh);
        handler.removeCallbacks(midnightTask);
    }

    /** Asks the server for the driver's scheduled jobs; the list shows them. */
    final void requestJobs() {
        OrderChannelController channel = (OrderChannelController) session();
        subscriptions.add(channel.api.request(new ScheduledJobsMessage(), app.messages2.ScheduledJobsTabsHolder.ID)
                .subscribe(answer -> {
                    ArrayList tabs = ((app.messages2.ScheduledJobsTabsHolder) answer).tabs;
                    // A null tab list counts as no jobs, so the list shows as empty rather than
                    // waiting.
                    jobs = tabs != null ? tabs : new ArrayList();
                    refresh();
                }, error -> {
                    // No answer: the list keeps what it shows and asks again when shown next.
                }));
    }

    /** The jobs as they are now: a tracked job as its order was last seen. */
    @Override
    public void refresh() {
        // Nothing is shown before the view attaches or before the first answer arrives.
        if (view == null || jobs == null) {
            return;
        }
        // A copy, so jobs keeps the server's answer while tracked orders replace entries only in
        // what is shown.
        List shown = new ArrayList(jobs);
        for (Object tracked : tripRegistry.entries.values()) {
            OrderDetails order = (OrderDetails) tracked;
            for (int i = 0; i < shown.size(); i++) {
                // Matched by trip id with equals; every job with that id is replaced, not only the
                // first.
                if (((OrderDetails) shown.get(i)).trip.id.equals(order.trip.id)) {
                    shown.set(i, order);
                }
            }
        }
        view.setJobs(shown);
    }

    /** A new day: the jobs are asked for again. */
    @Override
    public void resetDaily() {
        requestJobs();
    }

    @Override
    public void showDialogEvent(String tag, List dialog) {
        // Dialogs raised while no view model is attached are dropped.
        if (view != null) {
            view.showDialog(tag, dialog);
        }
    }

    /** "View order" of the future-order dialog opens the page of the job it tells of. */
    @Override
    public void onDialogButton(String tag, DialogButton button) {
        // The base handling runs first, for every button.
        super.onDialogButton(tag, button);
        // Only the view-order button, with known future-order info, goes on to open a page.
        if (button != viewOrderButton || futureOrderInfo == null) {
            return;
        }
        for (Object trip : tripRegistry.entries.keySet()) {
            ScheduledTripPresenter job = (ScheduledTripPresenter) trip;
            // Matches a tracked job whose pickup is the same object as the dialog's and whose
            // scheduled time equals the dialog's. The first match opens; if none matches, nothing
            // opens.
            if (job.getPickup() == futureOrderInfo.pickup && futureOrderInfo.scheduledTime.equals(job.getScheduledAt())) {
                open(job);
                return;
            }
        }
    }

    /** Opens the job's page, whose presenter is the offer presenter of the job's order. */
    public final void open(OrderDetails job) {
        OrderChannelController channel = (OrderChannelController) session();
        ScheduledTripPresenter trip = new ScheduledTripPresenter(channel.converter, job);
        // The job's order as it changes: assigned, it is tracked (3); tracked, it is kept or dropped (6).
        disposables.add(trip.getUpdates().subscribe(event -> new DialogEventHandler(this, 3).accept(trip)));
        disposables.add(trip.getUpdates().subscribe(event -> new DialogEventHandler(this, 6).accept(trip)));
        open(trip);
    }

    /** Opens the page of the job's order. */
    final void open(ScheduledTripPresenter trip) {
        // Each opening makes a new page presenter, and the id its start() returns is what the
        // navigation opens the activity with.
        ScheduledJobPresenter presenter = new ScheduledJobPresenter(context, trip);
        Integer id = presenter.start();
        ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation).open(DriverScheduledJobActivity.class, id, Transition.RIGHT_TO_LEFT);
    }
}
