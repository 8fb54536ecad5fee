package app.recentjobs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.driver.ui.DataFieldItemHolder;
import app.driver.ui.DriverRecentJobWaypointHolder;
import app.driver2.PaymentPresenter;
import app.driver2.ViewFieldGetter;
import app.handlers.BaseController;
import app.list.ProfileItemsListView;
import app.listener.DemoMode;
import app.messages2.FareResult;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.route.detail.RideDetailState;

import client.Client;

import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.Pair;

import lists.ListSection;

import messages.Location;
import messages.Money;

import ui.ScreenContext;

/**
 * The child controller of one recent job's detail (DriverRecentOrderActivity), which the recent
 * jobs' list starts for a tapped job. Written in place of the first commit's
 * app.route.detail.RideDetailPresenter, which is out of the build (it names dozens of missing
 * classes): it shows the job's places (pickup first, final drop-off last), its status, its total
 * (green when paid, red when unpaid) and its fare's rows (base cost, extra charge, discount, tip,
 * total), through the page's first-commit state (RideDetailState: its properties read the page's
 * fields by app.driver2.ViewFieldGetter 17-27), which it makes as the state's context.
 */
public final class RecentOrderController extends BaseController implements ScreenContext {
    public final OrderDetails order;
    /** The page's state while the page is shown. */
    public RideDetailState state;

    public RecentOrderController(Client client, OrderDetails order) {
        super(client);
        this.order = order;
    }

    public final void show(DriverRecentOrderActivity page) {
        state = new RideDetailState(this);
        state.attach(page);
        state.header.setValue(page.getString(R.string.rideDetailsTitle));
        state.summary.setValue(RecentJobsController.statusText(order));
        state.price.setValue(page.getString(R.string.priceLabel));
        // The job's date, in the field the state keeps the name in.
        state.name.setValue(
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(RecentJobsController.time(order))));

        List<Location> route = RecentJobsController.route(order);
        List<Pair<String, String>> places = new ArrayList<>();
        for (int i = 0; i < route.size(); i++) {
            int label = i == 0 ? R.string.pickUpLabel : i == route.size() - 1 ? R.string.dropOffLabel : R.string.stopLabel;
            places.add(new Pair<>(page.getString(label), RecentJobsController.address(route.get(i))));
        }
        ProfileItemsListView<DriverRecentJobWaypointHolder> stops =
                (ProfileItemsListView<DriverRecentJobWaypointHolder>) new ViewFieldGetter(18).apply(page);
        stops.setBinder((holder, item) -> {
            holder.getName().setValue(((Pair) item).getFirst());
            holder.getAddress().setValue(((Pair) item).getSecond());
        });
        state.stops.setValue(places);

        FareResult fare = order.trip != null ? order.trip.fare : null;
        Money total = fare == null ? null : fare.totalCost != null ? fare.totalCost : fare.total;
        state.address.setValue(PaymentPresenter.format(total));
        OrderStatus status = order.statusInfo != null ? order.statusInfo.status : null;
        state.address.setStyle(status == OrderStatus.FINISHED_PAID ? DemoMode.SUCCESS
                : status == OrderStatus.FINISHED_UNPAID ? DemoMode.ERROR : DemoMode.NORMAL);

        List<Pair<String, String>> rows = new ArrayList<>();
        if (fare != null) {
            addRow(rows, page.getString(R.string.baseFareLabel), fare.baseCost);
            addRow(rows, page.getString(R.string.surchargeLabel), fare.extraCharge);
            addRow(rows, page.getString(R.string.discountLabel), fare.discount);
            addRow(rows, page.getString(R.string.tipLabel), fare.tip);
            addRow(rows, page.getString(R.string.totalLabel), total);
        }
        ListSection<DataFieldItemHolder> details = (ListSection<DataFieldItemHolder>) new ViewFieldGetter(22).apply(page);
        details.setBinder((holder, item) -> {
            holder.getName().setValue(((Pair) item).getFirst());
            holder.getValue().setValue(((Pair) item).getSecond());
        });
        state.detailRows.setItems(rows);
    }

    static void addRow(List<Pair<String, String>> rows, String label, Money money) {
        if (money != null && money.amount != null) {
            rows.add(new Pair<>(label, PaymentPresenter.format(money)));
        }
    }
}
