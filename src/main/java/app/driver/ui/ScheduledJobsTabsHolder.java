/*
 * attach adds the two tabs, sets the tab callback and the row binder, and renders once. If the
 * presenter is a ScheduledJobsPresenter, attach also binds the offline switch and attaches this
 * holder as the presenter's view. After that the presenter pushes jobs through setJobs and dialogs
 * through showDialog. show filters the jobs into rows for the current tab using stateOf, and bind
 * fills each row. The shared state is jobs, tab and the open dialogs by tag.
 */
package app.driver.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.JobType;
import app.handler.OrderChannelController;
import app.list.RecentJobsListSection;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.session4.DialogButton;
import app.scheduled.OfflineJobsState;
import app.scheduled.ScheduledJobsPresenter;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.Pair;

import messages.JobState;

import widgets.TextView2;

/**
 * The scheduled jobs list's view model (DriverScheduledJobsActivity.viewModel): its tabs, one per
 * job state (JobState: the jobs still open to the driver, the jobs the driver accepted), the list
 * of the picked tab's jobs, each a row (ScheduledJobViewHolder) that opens the job's page when
 * tapped, and the empty text while the tab has no jobs. The jobs are the presenter's
 * (ScheduledJobsPresenter), which it attaches to. The "receive jobs when offline" switch
 * (OnlineSwitchBinder) shows and changes the driver's setting (OfflineJobsState).
 */
public final class ScheduledJobsTabsHolder {
    public final DriverScheduledJobsActivity activity;
    /**
     * Starts empty, so show works before any jobs arrive.
     */
    public List jobs = new ArrayList();
    /**
     * An index into JobState.values(), so the order in which the tabs are added must match the
     * order of JobState's values.
     */
    public int tab;
    /** The presenter's dialogs shown, by tag. */
    public final HashMap<String, AlertDialog> dialogs = new HashMap<>();

    public ScheduledJobsTabsHolder(DriverScheduledJobsActivity activity) {
        this.activity = activity;
    }

    /** Shows the tabs and binds the list's rows, then attaches to the list's presenter. */
    public final void attach() {
        ScheduledJobsTabListener tabs = (ScheduledJobsTabListener) activity.jobsTabsLazy.getValue();
        // Open is added first and Accepted second, giving tab indices 0 and 1.
        tabs.getTabLayout().addTab(activity.getString(R.string.ScheduledJobs_Tab_Open));
        tabs.getTabLayout().addTab(activity.getString(R.string.ScheduledJobs_Tab_Accepted));
        // A tab change only stores the index and re-renders; the jobs are not reloaded.
        tabs.setPendingCallback(index -> {
            tab = (Integer) index;
            show();
        });
        list().setBinder(this::bind);
        show();
        Object presenter = activity.getPresenter();
        // With any other presenter the switch is not bound, and this holder is not attached as a
        // view.
        if (presenter instanceof ScheduledJobsPresenter) {
            // The offline switch shows the driver's setting and changes it.
            OfflineJobsState offline = new OfflineJobsState((OrderChannelController) ((ScheduledJobsPresenter) presenter).session());
            OnlineSwitchBinder offlineSwitch = (OnlineSwitchBinder) activity.onlineSwitchLazy.getValue();
            offlineSwitch.bind(offline);
            offlineSwitch.setValue(offline.receivesWhenOffline());
            ((ScheduledJobsPresenter) presenter).attachView(this);
        }
    }

    /**
     * The presenter's jobs: the tab the driver picked stays selected (the tabs select it again
     * without telling the view model, ScheduledJobsTabListener.run) and shows its jobs.
     */
    public final void setJobs(List jobs) {
        this.jobs = jobs;
        ((ScheduledJobsTabListener) activity.jobsTabsLazy.getValue()).run();
        show();
    }

    /**
     * Shows the presenter's dialog of the tag (its type, title, message, buttons and cancel button),
     * or with none closes it; a button pressed closes it and goes to the presenter.
     */
    public final void showDialog(String tag, List dialog) {
        // Any dialog already open under this tag is removed and dismissed first, so each tag has
        // at most one dialog, and a null dialog just closes it.
        AlertDialog shown = dialogs.remove(tag);
        if (shown != null) {
            shown.dismiss();
        }
        if (dialog == null) {
            return;
        }
        // Unlike attach, this assumes a ScheduledJobsPresenter and fails the cast with any other
        // presenter.
        ScheduledJobsPresenter presenter = (ScheduledJobsPresenter) activity.getPresenter();
        // The dialog list is read by position: 1 is the title, 2 the message, 3 the button list
        // and 4 the button reported on cancel. Index 0 is not read here.
        List buttons = (List) dialog.get(3);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle((String) dialog.get(1))
                .setMessage((String) dialog.get(2))
                .setOnCancelListener(d -> {
                    // A cancel forgets the tag and reports the cancel button to the presenter as
                    // if it had been pressed.
                    dialogs.remove(tag);
                    presenter.onDialogButton(tag, (DialogButton) dialog.get(4));
                });
        // The first button is the dialog's positive one, the second its negative, a third neutral.
        for (int i = 0; i < buttons.size() && i < 3; i++) {
            // Buttons after the third are not shown; e.g. with four buttons only the first three
            // appear.
            DialogButton button = (DialogButton) buttons.get(i);
            android.content.DialogInterface.OnClickListener click = (d, which) -> {
                // The entry is removed before the presenter is told. If the presenter shows a new
                // dialog under the same tag, removing afterwards would drop that new dialog's
                // entry.
                dialogs.remove(tag);
                presenter.onDialogButton(tag, button);
            };
            if (i == 0) {
                builder.setPositiveButton(button.text, click);
            } else if (i == 1) {
                builder.setNegativeButton(button.text, click);
            } else {
                builder.setNeutralButton(button.text, click);
            }
        }
        shown = builder.create();
        dialogs.put(tag, shown);
        shown.show();
    }

    /** The picked tab's jobs as rows; the empty text instead when there are none. */
    public final void show() {
        // A tab outside JobState's range throws here.
        JobState state = JobState.values()[tab];
        List rows = new ArrayList();
        for (Object job : jobs) {
            // Rows are rebuilt on every render, so the list always matches the current tab and
            // jobs; each row pairs JobType.JOB with its job.
            if (stateOf((OrderDetails) job) == state) {
                rows.add(new Pair(JobType.JOB, job));
            }
        }
        ScheduledJobsListWrapper wrapper = (ScheduledJobsListWrapper) activity.jobsListLazy.getValue();
        wrapper.setValue(rows);
        // The list and the empty label are always shown one at a time, never together.
        wrapper.setVisible(!rows.isEmpty());
        ((TextView2) activity.labelLazy.getValue()).setVisible(rows.isEmpty());
    }

    /** A job is open while its order searches for a driver, else the driver's. */
    public static JobState stateOf(OrderDetails job) {
        // Only SEARCH counts as open; every other status counts as accepted.
        return job.trip.status == OrderStatus.SEARCH ? JobState.OPEN : JobState.ACCEPTED;
    }

    final RecentJobsListSection list() {
        return ((ScheduledJobsListWrapper) activity.jobsListLazy.getValue()).getList();
    }

    /** A job's row: its pickup time, pickup and drop-off and fare; a tap opens the job's page. */
    final void bind(RecyclerView.ViewHolder holder, Object item) {
        OrderDetails job = (OrderDetails) item;
        ScheduledJobViewHolder row = (ScheduledJobViewHolder) holder;
        List stops = job.trip.request.route;
        // The first stop is the pickup and the last the drop-off. An empty route throws, and a
        // one-stop route uses the same point for both.
        messages.Location pickup = (messages.Location) stops.get(0);
        messages.Location dropoff = (messages.Location) stops.get(stops.size() - 1);
        // The time is the route's end time in the device's short time format, or empty when there
        // is no route; both time fields show the same text.
        String time = job.trip.route == null ? ""
                : java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(job.trip.route.endTime));
        row.getTime().setValue(time);
        row.getTimeLeft().setValue(time);
        row.getPickupLine1().setValue(pickup.latitude + ", " + pickup.longitude);
        // The pickup's second line holds the fare total, empty when the fare or its total is
        // missing.
        row.getPickupLine2().setValue(job.trip.fare == null || job.trip.fare.total == null ? ""
                : new format.MoneyFormatter().format(job.trip.fare.total));
        row.getDropOffLine1().setValue(dropoff.latitude + ", " + dropoff.longitude);
        // No message carries a place's second line: the drop-off shows its point alone.
        row.getDropOffLine2().setVisible(false);
        // The count is the stops minus the pickup; e.g. a pickup plus two stops shows 2.
        row.getDropOffsCount().setValue(String.valueOf(stops.size() - 1));
        row.getAcceptButton().setVisible(false);
        row.getProgressView().setVisible(false);
        // The listener is set on every bind, so a recycled row opens the job it now shows.
        holder.itemView.setOnClickListener(v -> ((ScheduledJobsPresenter) activity.getPresenter()).open(job));
    }
}
