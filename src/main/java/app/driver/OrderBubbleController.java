/*
 * Works as a router plugin: onStart subscribes to the offer store's active and closed streams, and
 * onStop disposes them and closes the bubble. Active offers reach show through an operator built
 * from MultiplexCallback 8 and the router. show keeps at most one offer in trip, and the closed
 * stream compares offers against trip by identity to close the bubble. Each button creates an
 * OrderAction with this controller and its kind.
 */
package app.driver;

import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import app.dispatch.MultiplexCallback;
import app.dispatch2.OfferManager;
import app.handler.OrderChannelController;
import app.overlay.FloatingWindow;
import app.session4.RouterPlugin;
import app.subjects.SubjectHub;
import app.trip.ActiveTripPresenter;

import common.LocationSettingsHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import iq.com.amin.karbala.driver.R;

import notification.NotificationSink;

/**
 * The order bubble: while the router runs, an offer that comes while none of the app's screens is
 * shown (MultiplexCallback 8) shows in a window over the other apps, with Accept (OrderAction 0),
 * Decline (2) and Close (1). The bubble closes when its offer leaves the offer store. disposables
 * holds the bubble's running accept; close drops it.
 */
public final class OrderBubbleController extends FloatingWindow implements RouterPlugin {
    /**
     * Work started for the shown offer; close disposes it, which drops any answer still due for an
     * offer that is no longer shown.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Store subscriptions made in onStart and disposed in onStop. They are kept apart from
     * disposables so that closing one bubble does not stop listening for later offers.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final NotificationSink notificationSink;
    public final TextView titleView;
    /**
     * Set in onStart and set to null in onStop, so it is only valid while the router runs.
     */
    public OrderChannelController channelController;
    /**
     * The offer on screen, null while the bubble is hidden; while it is non-null, show ignores any
     * new offer.
     */
    public ActiveTripPresenter trip;

    public OrderBubbleController(Context context, NotificationSink notificationSink) {
        super(context, R.layout.order_bubble);
        this.notificationSink = notificationSink;
        this.titleView = content.findViewById(R.id.order_bubble_title);
        content.findViewById(R.id.order_bubble_accept).setOnClickListener(v -> new OrderAction(this, 0).invoke());
        content.findViewById(R.id.order_bubble_decline).setOnClickListener(v -> new OrderAction(this, 2).invoke());
        content.findViewById(R.id.order_bubble_close).setOnClickListener(v -> new OrderAction(this, 1).invoke());
    }

    @Override
    public void onStart(LocationSettingsHolder router) {
        channelController = router.orderChannel;
        // The offer store is reached through the user provider's OfferManager, whose sources are
        // cast to the hub that holds the active and closed subjects.
        SubjectHub offers = (SubjectHub) ((OfferManager) channelController.settingsAux.userProvider.get()).sources;
        subscriptions.e(
                new y_2(offers.activeSubject, new MultiplexCallback(8, router), 0)
                        .subscribe(offer -> show((ActiveTripPresenter) offer)),
                offers.closedSubject.subscribe(offer -> {
                    // Identity check: only the offer this bubble shows closes it, and other offers
                    // that leave the store are ignored.
                    if (offer == trip) {
                        close();
                    }
                }));
    }

    @Override
    public void onStop(LocationSettingsHolder router) {
        // The subscriptions are disposed before close, so no new offer can be shown between
        // closing the bubble and the end of the stop.
        subscriptions.f();
        close();
        channelController = null;
    }

    /** Shows the offer, when the app may draw over the other apps and no offer is shown yet. */
    public void show(ActiveTripPresenter offer) {
        // A second offer that arrives while one is shown is dropped, not queued. Without overlay
        // permission nothing is shown and trip stays null, so a later offer may still try.
        if (trip != null || !Settings.canDrawOverlays(context)) {
            return;
        }
        trip = offer;
        titleView.setText(context.getString(offer.isPreorder() ? R.string.order_bubble_preorder : R.string.order_bubble_asap));
        show();
    }

    public void close() {
        // Accept work is disposed before trip is cleared, which ends any work tied to the old
        // offer.
        disposables.f();
        trip = null;
        hide();
    }
}
