package app.scheduled;

import java.util.ArrayList;
import java.util.List;

import app.handler.OrderChannelController;
import app.handlers.BasePresenter;
import app.host.ActivityScreenNavigator;
import app.messages2.OrderDetails;
import app.messages2.ScheduledJobsMessage;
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
 * order (ScheduledJobPresenter).
 */
public final class ScheduledJobsPresenter extends BasePresenter {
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
        if (jobs != null) {
            view.setJobs(jobs);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        OrderChannelController channel = (OrderChannelController) session();
        subscriptions.add(channel.api.request(new ScheduledJobsMessage(), app.messages2.ScheduledJobsTabsHolder.ID)
                .subscribe(answer -> {
                    ArrayList tabs = ((app.messages2.ScheduledJobsTabsHolder) answer).tabs;
                    jobs = tabs != null ? tabs : new ArrayList();
                    if (view != null) {
                        view.setJobs(jobs);
                    }
                }));
    }

    /** Opens the job's page, whose presenter is the offer presenter of the job's order. */
    public final void open(OrderDetails job) {
        OrderChannelController channel = (OrderChannelController) session();
        ScheduledJobPresenter presenter = new ScheduledJobPresenter(context, new ScheduledTripPresenter(channel.converter, job));
        Integer id = presenter.start();
        ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation).open(DriverScheduledJobActivity.class, id, Transition.RIGHT_TO_LEFT);
    }
}
