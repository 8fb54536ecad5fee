/*
 * Drives one scheduled job's page from its ScheduledTripPresenter. attachView wires the page's
 * actions and buttons, and show() rebuilds every widget from the trip's current order and status;
 * onStart and each step of an accept call it. Accept is guarded by the accepting flag and the
 * SEARCH status: it sends an offer built from the trip's order to the repository, then shows the
 * order it gets back. close only asks the host's navigation to close this presenter. attachView
 * must run before onStart, because show reads view with no null check.
 */
package app.scheduled;

import android.location.Location;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.adapters.ListAdapter;
import app.driver.offer.FieldSelectorFunction;
import app.dropoff.DropoffLocationAdapter;
import app.dropoff.LocationAdapterProvider;
import app.format.DefaultResolver;
import app.format.DistanceFormatter;
import app.handler.OrderChannelController;
import app.host.ActivityScreenNavigator;
import app.listener.BaseListener;
import app.messages2.OrderStatus;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;

import args.ScreenArgs;

import bindings.ButtonView;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import iq.com.amin.karbala.driver.R;

import messages.Money;

import offer.OfferPresenter;

import orders.OfferDetails;
import orders.Trip;

import repository.OrderRepository;

import ui.ScreenContext;

import va.NavigationAction;

/**
 * The presenter of a scheduled job's page (DriverScheduledJobActivity): the offer presenter whose
 * order is the job's order (ScheduledTripPresenter, DriverStateSupplier 4), which gives the page
 * its addresses (LocationAdapterProvider, DriverStateSupplier 8). It shows the job in the widgets
 * its state picks (FieldSelectorFunction 0-8: title, status, pickup, destination, pickup time,
 * fare, distance, accept and decline). The driver's accept goes to the server as the accept of the
 * job's order (OrderRepository.acceptOrder: 401 ASSIGNED, answered by the order, 403), whose new
 * status the page then shows; decline leaves the job and closes the page. The page's actions
 * (its touches, NavigationAction 17) come to the presenter.
 */
public final class ScheduledJobPresenter extends OfferPresenter implements LocationAdapterProvider {
    /**
     * The same object as the inherited order field, kept here with its concrete type.
     */
    public final ScheduledTripPresenter trip;
    public final DropoffLocationAdapter addresses;
    public DriverScheduledJobActivity view;
    /** Whether the accept was sent and the server has not answered yet. */
    public boolean accepting;

    public ScheduledJobPresenter(ScreenContext context, ScheduledTripPresenter trip) {
        super(context);
        this.order = trip;
        this.trip = trip;
        this.addresses = new DropoffLocationAdapter(trip, new DefaultResolver());
    }

    @Override
    public final ListAdapter getAdapter() {
        return addresses;
    }

    /** The page attaches: its actions come here, its accept and decline are the driver's. */
    public final void attachView(DriverScheduledJobActivity view) {
        this.view = view;
        // Held in the page's own disposables; each action is cast to NavigationAction and applied
        // to this presenter.
        view.getDisposables().add(view.actions.subscribe(action -> ((NavigationAction) action).accept(this)));
        view.acceptButton.targetView.setOnClickListener(v -> accept());
        view.declineButton.view.setOnClickListener(v -> close());
    }

    @Override
    public void onStart() {
        super.onStart();
        show();
    }

    /** Shows the job: the widgets its state picks (FieldSelectorFunction 0-8). */
    public final void show() {
        Trip order = trip.getTrip();
        OrderStatus status = trip.getStatus();
        // Only SEARCH counts as open: then the accept and decline widgets show. Any other status
        // shows the accepted text and hides them.
        boolean open = status == OrderStatus.SEARCH;
        widget(0).setValue(view.getString(R.string.scheduled_job_title, order.id.id));
        widget(1).setValue(view.getString(open ? R.string.scheduled_job_status_open : R.string.scheduled_job_status_accepted));
        List stops = order.request.route;
        // The pickup is the route's first place and the destination its last. An empty route
        // throws here, and a one-place route shows the same point twice.
        widget(2).setValue(point((messages.Location) stops.get(0)));
        widget(3).setValue(point((messages.Location) stops.get(stops.size() - 1)));
        // Empty text when the order has no route; otherwise endTime is read as epoch milliseconds
        // and shown in the device's short time format.
        widget(4).setValue(order.route == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(order.route.endTime)));
        Money fare = trip.getDestination();
        // With no fare, the field is blanked and hidden.
        widget(5).setValue(fare == null ? "" : new format.MoneyFormatter().format(fare));
        widget(5).setVisible(fare != null);
        widget(6).setValue(view.getString(R.string.scheduled_job_distance, distanceKm(stops)));
        // The cost is the route's fixed price; the multiplier shows above 1, as the ride detail.
        view.costTypeView.setValue(view.getString(R.string.scheduled_job_cost_fixed));
        view.costTypeView.setVisible(fare != null);
        view.priceMultiplierView.setValue(new DistanceFormatter().formatDistance(trip.getSurge()));
        // Shown only above 1.0: a surge of 1.0 hides it, and a surge of 1.5 shows it.
        view.priceMultiplierView.setVisible(trip.getSurge() > 1.0);
        String note = order.settings == null ? null : order.settings.note;
        view.messageText.setValue(note);
        // Hidden for a null or empty note, so a missing note leaves no empty line.
        view.messageText.setVisible(note != null && !note.isEmpty());
        // No message carries a scheduled job's passenger or customer rating: they stay hidden.
        view.passengerInfoView.setVisible(false);
        view.customerRating.setVisible(false);
        BaseListener accept = widget(7);
        accept.setValue(view.getString(R.string.scheduled_job_accept));
        accept.setVisible(open);
        // Disabled while a send is pending, so a second tap cannot send a second accept.
        accept.setEnabled(open && !accepting);
        widget(8).setVisible(open);
        view.addressesAdapter.notifyDataSetChanged();
    }

    final BaseListener widget(int field) {
        // FieldSelectorFunction picks the page's widget for the field index, and the result is
        // cast to BaseListener, so every index used must select one.
        return (BaseListener) new FieldSelectorFunction(field).apply(view);
    }

    /** The driver accepts the job: the server assigns its order, the page shows the order it sends. */
    public final void accept() {
        // No send while one is pending, or once the job's status is no longer SEARCH.
        if (accepting || trip.getStatus() != OrderStatus.SEARCH) {
            return;
        }
        accepting = true;
        // show() runs before the request, so the accept button is disabled at once.
        show();
        OrderChannelController channel = (OrderChannelController) session();
        OrderRepository repository = (OrderRepository) channel.orderSourceProvider.get();
        disposables.add(repository.acceptOrder(offer()).subscribe(answer -> {
            accepting = false;
            // The answer replaces the trip's data, so the page's status and buttons follow the
            // order the server returned.
            trip.setData(answer);
            show();
        }, error -> {
            // On failure the flag clears and the button is enabled again, so the driver can retry.
            accepting = false;
            show();
        }));
    }

    /** The job's order as the offer that the repository accepts. */
    final ActiveTripPresenter offer() {
        Trip order = trip.getTrip();
        OfferDetails details = new OfferDetails();
        details.orderId = order.id;
        details.request = order.request;
        details.settings = order.settings;
        details.route = order.route;
        details.surge = order.surge;
        // A new ActiveTripPresenter that shares the trip's timeSyncer and is filled with the five
        // fields copied from the order.
        ActiveTripPresenter offer = new ActiveTripPresenter(trip.timeSyncer);
        offer.setData(details);
        return offer;
    }

    /** Declined: the job stays on the list, the page closes. */
    public final void close() {
        ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation).close(this);
    }

    static String point(messages.Location location) {
        return location.latitude + ", " + location.longitude;
    }

    /** The distance (km) from the pickup through each stop to the last one. */
    static double distanceKm(List stops) {
        // A one-element array, because distanceBetween writes its result into the array's first
        // slot.
        float[] meters = new float[1];
        double total = 0;
        // Sums the legs between neighbouring places: three stops give two legs, and legs of 1200 m
        // and 800 m give 2.0 km; fewer than two stops give 0.
        for (int i = 0; i + 1 < stops.size(); i++) {
            messages.Location from = (messages.Location) stops.get(i);
            messages.Location to = (messages.Location) stops.get(i + 1);
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters);
            total += meters[0];
        }
        return total / 1000d;
    }
}
