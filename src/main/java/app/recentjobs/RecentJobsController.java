/*
 * Shows the driver's recent jobs. show sets the page texts, wires the list binder and asks the
 * order channel for the jobs; the answer callback stores them in orders, turns them into
 * day-grouped rows and switches between the list and the placeholder. bind renders each header or
 * job row using the static helpers time, route, address and statusText. Tapping a row calls open,
 * which feeds the job to a new RideDetailPresenter as events and then navigates to its page.
 * orders is written only by the answer callback.
 */
package app.recentjobs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.driver.ui.RecentJobsHeaderHolder;
import app.driver.ui.RecentJobsItemHolder;
import app.driver2.ViewFieldGetter;
import app.format.DefaultResolver;
import app.format.MarkerFormatter;
import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.host.ActivityScreenNavigator;
import app.list.RecentJobsListSection;
import app.messages2.DriverRecentOrdersRequest;
import app.messages2.DriverRecentOrdersResponse;
import app.messages2.OrderDetails;
import app.session4.Transition;

import args.ScreenArgs;

import app.core.PresenterContext;
import app.events.EventKind;
import app.events.RideDetailEvent;
import app.messages2.OrderStatus;
import app.route.detail.RideDetailPresenter;
import app.trip.ScheduledTripPresenter;
import action.BaseAction;
import actions.TabActionType;
import store.MessageEntry;

import client.Client;

import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.Pair;

import messages.Location;

import widgets.ContainerView;
import widgets.TextView2;

/**
 * The child controller of the side menu's recent jobs (ResponseFactory 7, shown in
 * DriverRecentJobsActivity, ApiMapper 16): the page asks the server for the driver's recent jobs
 * (DriverRecentOrdersRequest, 283) and lists the answer's orders (DriverRecentOrdersResponse, 284)
 * under a header per day, newest as the server sends them; with none it shows the no-orders
 * placeholder. A tapped job opens its detail (RideDetailPresenter in DriverRecentOrderActivity).
 */
public final class RecentJobsController extends BaseController {
    /**
     * Passed with the request as the id of the answer to wait for; it is the response type's own
     * message id.
     */
    public static final int ANSWER_ID = DriverRecentOrdersResponse.MESSAGE_ID;

    /** The jobs of the server's last answer; null until it came. */
    public List<OrderDetails> orders;

    public RecentJobsController(Client client) {
        super(client);
    }

    /** Shows the page: its title, then asks for the jobs, which the answer lists. */
    public final void show(DriverRecentJobsActivity page) {
        ((TextView2) new ViewFieldGetter(11).apply(page)).setValue(page.getString(R.string.sideMenuRecentJobs));
        ((TextView2) new ViewFieldGetter(12).apply(page)).setValue(page.getString(R.string.recentJobsNoOrders));
        // The list and the placeholder are both taken from the page before the request, so the
        // answer callback can switch between them.
        RecentJobsListSection list = (RecentJobsListSection) new ViewFieldGetter(13).apply(page);
        ContainerView empty = (ContainerView) new ViewFieldGetter(14).apply(page);
        // Set before any rows arrive, so the first setValue already renders through bind.
        list.setBinder((holder, item) -> bind(holder, item));
        // The placeholder stays hidden until an answer shows the list is empty, so it does not
        // appear while loading.
        empty.setVisible(false);
        OrderChannelController channel = (OrderChannelController) ((PresenterContext) client).session();
        // Each answer replaces orders and the rows as a whole rather than adding to them.
        channel.api.request(new DriverRecentOrdersRequest(), ANSWER_ID).subscribe(answer -> {
            ArrayList received = ((DriverRecentOrdersResponse) answer).orders;
            // A null orders list counts as empty. Copying the list keeps later changes to the
            // response's list out of orders.
            orders = received != null ? new ArrayList<OrderDetails>(received) : new ArrayList<OrderDetails>();
            list.setValue(rows(orders));
            // Exactly one of the two is visible: with orders [a, b] only the list shows, with none
            // only the placeholder.
            list.setVisible(!orders.isEmpty());
            empty.setVisible(orders.isEmpty());
        });
    }

    /** The list's rows: a header for each day, then the day's jobs. */
    public static List<Pair<RecentJobsItemType, Object>> rows(List<OrderDetails> orders) {
        List<Pair<RecentJobsItemType, Object>> rows = new ArrayList<>();
        // The day of the previous order. It starts as null, so the first order always opens a
        // header.
        String day = null;
        for (OrderDetails order : orders) {
            // Formats in the device's default locale and time zone at medium length, and two
            // orders share a day only if these strings match. An order without a timeline has time
            // 0, the epoch's date.
            String orderDay = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time(order)));
            // A header is added only when the day differs from the previous order's. Days A, A, B,
            // A give header A, a1, a2, header B, b, header A, a3.
            if (!orderDay.equals(day)) {
                day = orderDay;
                rows.add(new Pair<>(RecentJobsItemType.HEADER, orderDay));
            }
            rows.add(new Pair<>(RecentJobsItemType.ORDER, order));
        }
        // An empty orders list gives no rows at all, not even a header.
        return rows;
    }

    final void bind(Object holder, Object item) {
        // Header rows carry the day string built by rows, which is shown as is.
        if (holder instanceof RecentJobsHeaderHolder) {
            ((RecentJobsHeaderHolder) holder).getRecentJobsHeader().setValue(item);
            return;
        }
        // Any holder that is not a header is taken as a job row, so item must be an OrderDetails.
        OrderDetails order = (OrderDetails) item;
        RecentJobsItemHolder row = (RecentJobsItemHolder) holder;
        List<Location> route = route(order);
        // Short time in the default locale. With no timeline this is the epoch's time.
        row.getTime().setValue(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time(order))));
        row.getStatus().setValue(statusText(order));
        // An empty route gives an empty pickup, because address returns an empty string for null.
        row.getPickup().setValue(address(route.isEmpty() ? null : route.get(0)));
        // Stops are the places between the first and the last. A route of 4 places gives 2; a
        // route of 2 or fewer gives 0, never a negative count.
        int stops = Math.max(0, route.size() - 2);
        row.getStopsContainer().setVisible(stops > 0);
        row.getStopsCount().setValue(String.valueOf(stops));
        // A one-place route hides the drop-off, since its only place is the pickup.
        row.getDropOffContainer().setVisible(route.size() > 1);
        row.getDropOff().setValue(address(route.size() > 1 ? route.get(route.size() - 1) : null));
        // Replaces any earlier listener, so a reused holder opens only the job it now shows.
        row.itemView.setOnClickListener(v -> open(order));
    }

    /**
     * Opens the job's detail, whose presenter (RideDetailPresenter) shows the job as a trip: its
     * summary (an unpaid job's amount as pending), its places and route, its detail rows; the
     * page's back button closes it.
     */
    public final void open(OrderDetails order) {
        // A new detail presenter is made for each tap and filled through events before it is
        // started.
        RideDetailPresenter detail = new RideDetailPresenter((PresenterContext) client);
        ScheduledTripPresenter trip = new ScheduledTripPresenter(((OrderChannelController) ((ScreenArgs) client).session()).converter, order);
        // The trip's state machine is seeded from the order's stored state before any event is
        // sent.
        trip.stateMachine = new MessageEntry(order.state);
        // Events go in a fixed order: the summary first, then the pending amount if needed, then
        // the route, then the detail rows.
        detail.handleEvent(new RideDetailEvent(EventKind.SUMMARY, trip));
        // Only a finished, unpaid job adds the pending payment event, which carries the trip's
        // fare amount.
        if (trip.getStatus() == OrderStatus.FINISHED_UNPAID) {
            detail.handleEvent(new RideDetailEvent(EventKind.PAYMENT_PENDING, trip.getFareAmount()));
        }
        detail.handleEvent(new RideDetailEvent(EventKind.ROUTE, trip));
        detail.handleEvent(new RideDetailEvent(EventKind.DETAIL_ROWS, trip));
        // Subscribed before start, so an exit action from the page finishes the presenter. Other
        // actions are ignored.
        detail.actions.subscribe(action -> {
            if (((BaseAction) action).eventType == TabActionType.EXIT) {
                detail.finish();
            }
        });
        // The id returned by start goes to the navigator together with the detail page class,
        // which opens sliding right to left.
        Integer id = detail.start();
        ((ActivityScreenNavigator) ((ScreenArgs) client).host().navigation)
                .open(DriverRecentOrderActivity.class, id, Transition.RIGHT_TO_LEFT);
    }

    /** When the job was made (its timeline's start); 0 without one. */
    public static long time(OrderDetails order) {
        // A missing trip or timeline gives 0, so such an order is dated at the epoch instead of
        // throwing.
        return order.trip != null && order.trip.timeline != null ? order.trip.timeline.createdAt : 0L;
    }

    /** The job's places: the pickup first, the final drop-off last. */
    public static List<Location> route(OrderDetails order) {
        // A missing trip, request or route yields a new empty list, so callers can test its size
        // without null checks.
        if (order.trip == null || order.trip.request == null || order.trip.request.route == null) {
            return new ArrayList<>();
        }
        // Otherwise the order's own list is returned as is.
        return order.trip.request.route;
    }

    /** A place as the pages show it (no address text travels with an order: its coordinates). */
    public static String address(Location location) {
        // Null, as passed for an empty route or a missing drop-off, gives an empty string.
        if (location == null) {
            return "";
        }
        // Each call builds a new DefaultResolver and takes the formatted text through join.
        return MarkerFormatter.format(new DefaultResolver(), location).join();
    }

    /** The job's status in words (FINISHED_PAID: Finished paid). */
    public static String statusText(OrderDetails order) {
        // The status info's status comes first. The trip's status is used only when the status
        // info or its status is missing.
        Object status = order.statusInfo != null && order.statusInfo.status != null ? order.statusInfo.status
                : order.trip != null ? order.trip.status : null;
        // With no status in either place the text is empty.
        if (status == null) {
            return "";
        }
        // FINISHED_PAID becomes "finished paid", and the next line upper-cases the first letter to
        // give "Finished paid". Locale.US keeps the lower-casing independent of the device locale.
        String words = status.toString().replace('_', ' ').toLowerCase(java.util.Locale.US);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
