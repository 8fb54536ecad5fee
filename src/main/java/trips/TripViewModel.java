/*
 * Drives the driver's trip pages from three inputs that start wires up: session readiness, the
 * offer store and the order store. onOrder updates the active order or creates a new one. update
 * picks a stage from that order, and showStage finishes any presenter it holds before starting the
 * next controller and opening its page. Offers are shown one at a time through offerPresenter, and
 * closeOffer shows a waiting offer when the current one closes. start must run before any order or
 * offer method, and finish disposes every subscription and ends the stage and offer presenters.
 */
package trips;

import androidx.emoji2.text.s_2;

import app.di.ServiceLocator;
import app.dialog2.SwitchConsumer;
import app.dispatch2.ObservableBundle;
import app.dispatch2.OfferManager;
import app.driver.events.InstantOfferNavigator;
import app.driver.offer.DriverInstantOfferFragment;
import app.messages2.CancelDetails;
import app.subjects.SubjectGroup;
import app.subjects.SubjectHub;
import app.trip.ActiveTripPresenter;
import app.dispatch.DriverMainPresenter;
import app.driver.DriverStateSupplier;
import app.driver.events.TripStage;
import app.driver.events.TripStageConsumer;
import app.flow.OrderController;
import app.handlers.BaseController;
import app.messages2.DriverProfile;
import app.messages2.OrderDetails;
import app.handler.OrderChannelController;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.session4.Transition;
import app.trip.ScheduledTripPresenter;

import args.ScreenArgs;

import helpers.OrderStatuses;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;

import managers.BaseManager;
import managers.ChildManager;

import orders.OrderFilters;

import payment.PaymentController;
import messages.EntityId;
import repository.OrderRepository;

import routing.RouterContext;

import ui.ScreenContext;

/**
 * The driver's trip flow: the stage the driver's app shows (the main page, on the way to and
 * with the passenger, the payment) and the controller of that stage, whose page it opens
 * (SwitchConsumer 16) through its screen host's navigation. It runs while the session is ready
 * (flag, from the order channel's reconnectSubject): then the driver with no active order
 * (scheduledTripPresenter, the order the server sends, 403) is on the main page, with one on the
 * way, and at its end on its payment. It is the router that its stages' controllers get as their
 * context. Over its stage it shows the offers of the session's offer store (the offer manager's
 * SubjectHub): a new offer opens the instant offer screen (InstantOfferNavigator, with the id of
 * its started DriverInstantOfferFragment); the offer leaving the store (declined, accepted, expired, or
 * its order cancelled: 602) closes it.
 */
public final class TripViewModel extends ChildManager implements RouterContext {
    /**
     * Several casts use this as the screen host: showOffer needs it to be an AppScreenHost and a
     * ScreenContext, and the main stage needs it to be a common.ScreenDeps.
     */
    public final ScreenArgs context;
    /**
     * The session, cast at construction. Its readiness subject, service locator, providers,
     * profile, driver info and converter feed the rest of the flow.
     */
    public final OrderChannelController channel;
    /**
     * Holds every subscription that start and showStage make; finish disposes them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The stage shown now; null before the first. */
    public TripStage tripStage;
    /** The context the stages' controllers get: the flow itself. */
    public final RouterContext routerContext;
    /** The manager whose host's navigation opens the stages' pages: the flow itself. */
    public final ChildManager screen;
    /** The main page's transition, chosen the first time it opens and then kept. */
    public Transition mainTransition;
    /** The active order; null when there is none. */
    public ScheduledTripPresenter scheduledTripPresenter;
    /** Whether the session is ready. */
    public Boolean flag = Boolean.FALSE;
    /** The controller of the stage shown now. */
    public BaseManager presenter;
    /** The active order's payment items, as the stage's controller last loaded them. */
    public ArrayList paymentItems;
    /** The active order after each of its updates (the payment stage's presenter follows it). */
    public final io.reactivex.rxjava3.subjects.h_2 orderUpdates = new io.reactivex.rxjava3.subjects.h_2();
    /** The session's offer store. */
    public SubjectHub offers;
    /** The order store (its orders, 403, and their cancellations). */
    public ObservableBundle orders;
    /** The presenter of the offer shown now; null when none is shown. */
    public DriverInstantOfferFragment offerPresenter;

    /**
     * The constructor subscribes to nothing, so the flow stays idle until start. screen and
     * routerContext are this object, so stage controllers and navigation call back into it.
     */
    public TripViewModel(ScreenArgs context) {
        this.context = context;
        // context.session() must be an OrderChannelController, or construction fails with a
        // ClassCastException.
        this.channel = (OrderChannelController) context.session();
        this.host = context.host();
        this.screen = this;
        this.routerContext = this;
    }

    /** Follows the session's readiness; each change moves the flow to its stage. */
    public void start() {
        // Nothing in this class sets flag, which gates showOffer and update, so both stay idle
        // while it is not TRUE.
        disposables.add(channel.reconnectSubject.subscribe(new TripStageConsumer(this, 1)));
        ServiceLocator locator = channel.settingsAux;
        // offers is assigned before its subjects are subscribed, so showOffer and closeOffer never
        // see it null once start has run.
        offers = (SubjectHub) ((OfferManager) locator.userProvider.get()).sources;
        disposables.add(offers.activeSubject.subscribe(trip -> showOffer((ActiveTripPresenter) trip)));
        disposables.add(offers.closedSubject.subscribe(trip -> closeOffer((ActiveTripPresenter) trip)));
        // An order's cancellation takes its offer out of the offer store too.
        orders = (ObservableBundle) locator.routeProvider.get();
        // Each cancel event must be a CancelDetails. The offer entry is closed by the id of the
        // cancelled order.
        disposables.add(orders.store.cancelEvents.subscribe(cancel -> offers.node.close(((CancelDetails) cancel).orderId)));
        // The orders the server sends (403, which the bundle's OrderController takes from the
        // channel's message handlers) make or change the active order.
        disposables.add(orders.store.orderEvents.subscribe(order -> onOrder((OrderDetails) order)));
    }

    /**
     * A new offer, while the session is ready and no offer is shown, opens the offer screen with
     * the id of its started presenter; an offer shown already shows its updates itself.
     */
    public void showOffer(ActiveTripPresenter trip) {
        // A null or FALSE flag counts as not ready. An offer that arrives while another is shown
        // is skipped here, and closeOffer later shows one from the store.
        if (!Boolean.TRUE.equals(flag) || offerPresenter != null) {
            return;
        }
        // The supplier lambda builds a new TripController over this repository and the offer store
        // each time it is called.
        OrderRepository repository = (OrderRepository) channel.orderSourceProvider.get();
        // This cast needs the screen arguments to be an AppScreenHost as well.
        app.host.AppScreenHost screens = (app.host.AppScreenHost) context;
        // The offer's presenter is made in the screen host with the driver's profile and location
        // fixes (the session's); it answers the offer through its trip controller (the repository
        // and the offer store).
        appcore.PresenterResources resources = new appcore.PresenterResources((ScreenContext) context,
                new hosting.PresenterHost(null, new app.core.Clock(), new messages.ScheduledJobsEmptyHolder(true), channel.profile,
                        channel.locationSubject),
                new app.rx.AppComponent(new handlers.HandlerModule(), () -> new components.TripController(repository, offers),
                        new timing.TimeModule(), new components.OfferComponent()),
                screens.icons, new localization.DriverStrings(screens.navigator.application),
                (app.messages2.DriverProfile2) channel.profile, new tracking.LocationTracker());
        // offerPresenter is set before start and navigation run, so a showOffer reached in the
        // meantime returns instead of opening a second screen.
        offerPresenter = new DriverInstantOfferFragment(resources, trip);
        new InstantOfferNavigator(new s_2(this), false).accept(offerPresenter.start());
    }

    /**
     * The shown offer left the offer store: its screen closes, back to the stage's page, or to the
     * next offer the store holds.
     */
    public void closeOffer(ActiveTripPresenter trip) {
        // The field is cleared before shown.finish runs, so anything reached from finish sees no
        // offer shown and may open the next one.
        DriverInstantOfferFragment shown = offerPresenter;
        // Trips are compared by identity, so closing an offer that is not on screen does nothing
        // here.
        if (shown != null && shown.trip == trip) {
            offerPresenter = null;
            shown.finish();
            // An offer that came while this one was shown is shown next.
            for (Object next : offers.node.entries.values()) {
                showOffer((ActiveTripPresenter) next);
                break;
            }
        }
    }

    /**
     * An order from the server: one assigned to this driver (DriverProfile.driverId) while active
     * or waiting for its payment becomes the active order (TripStageConsumer 0: on the way, or
     * payment); an update of the active order is handed to it and its followers (orderUpdates;
     * its updates move its page).
     */
    public void onOrder(OrderDetails order) {
        ScheduledTripPresenter active = scheduledTripPresenter;
        if (active != null && Objects.equals(active.getOrderId(), order.trip.id)) {
            active.setData(order);
            // setData runs first, so followers of orderUpdates get a presenter that already holds
            // the new data.
            orderUpdates.onNext(active);
            open(order.trip.id, true);
            return;
        }
        // Without driver info, no driverId is known, so only updates of the active order get
        // through.
        DriverProfile driver = (DriverProfile) channel.driverInfo;
        EntityId driverId = driver == null ? null : driver.driverId;
        // All four conditions must hold. For example, an order assigned to another driver, an
        // unassigned order, or one whose status is neither active nor awaiting payment is ignored.
        if (driverId != null && order.assignedDriver != null && driverId.equals(order.assignedDriver.id)
                && (OrderStatuses.isActive(order.trip.status) || OrderFilters.isPaymentStatus(order.trip.status))) {
            // A new ScheduledTripPresenter is built for the order with the session's converter and
            // handed to TripStageConsumer kind 0.
            new TripStageConsumer(this, 0).accept(Optional.of(new ScheduledTripPresenter(channel.converter, order)));
            open(order.trip.id, true);
        }
    }

    /**
     * The order's card in the order store is the driver's open order (or no longer is): the work
     * left on its notification until then (ActiveOrderController) runs.
     */
    /** A trip of the flow on each of its updates (the on-the-way page's linked order, EventHandler 1). */
    public io.reactivex.rxjava3.core.n_2 observeTrip(ScheduledTripPresenter trip) {
        // Maps every update through x to the trip itself, so subscribers receive the presenter
        // rather than the update.
        return trip.getUpdates().x(update -> trip);
    }

    public void open(EntityId orderId, boolean open) {
        // start must have run, since orders is assigned there. The store's sources must be a
        // SubjectGroup, and the node it finds must be a ScheduledTripPresenter.
        ScheduledTripPresenter card = (ScheduledTripPresenter) ((SubjectGroup) orders.sources).primaryNode.find(orderId);
        if (card == null) {
            return;
        }
        card.active = open;
        // deferredAction is not cleared here, so while it is set, every open with true runs it
        // again, including the one on each onOrder update.
        if (open && card.deferredAction != null) {
            card.deferredAction.run();
        }
    }

    /** The driver is done with the order (its payment closed): the flow goes back to the main page. */
    public void closeOrder(ScheduledTripPresenter order) {
        // Identity check: closing an order that is no longer the active one does nothing.
        if (scheduledTripPresenter == order) {
            // The card is released while its id is still known. The active order is then cleared,
            // so update(false) picks MAIN.
            open(order.getOrderId(), false);
            scheduledTripPresenter = null;
            update(false);
        }
    }

    /**
     * Shows the stage the driver is at: none until the session is ready, then the main page, on
     * the way with an active order, or its payment once the order waits for it or has ended. A stage already shown is shown again only when forced.
     */
    public void update(boolean force) {
        // While the session is not ready nothing changes, and tripStage keeps the last stage
        // shown.
        if (!Boolean.TRUE.equals(flag)) {
            return;
        }
        // An order that waits for its payment, or has ended, is on the payment stage until closed.
        OrderStatus status = scheduledTripPresenter == null ? null : scheduledTripPresenter.getStatus();
        // No active order gives MAIN. A status that awaits payment or is completed gives PAYMENT.
        // Any other status, such as an active one, gives ON_THE_WAY.
        TripStage stage = scheduledTripPresenter == null ? TripStage.MAIN
                : OrderFilters.isPaymentStatus(status) || OrderFilters.COMPLETED_STATUSES.contains(status) ? TripStage.PAYMENT
                : TripStage.ON_THE_WAY;
        // Without force, an unchanged stage is left alone, so repeated updates of an on-the-way
        // order do not restart its controller.
        if (force || stage != tripStage) {
            showStage(stage);
        }
    }

    /**
     * Moves to the stage: the previous stage's controller finishes (its page closes), the stage's
     * controller is made and started and its page opens with the started controller's id. EXIT
     * ends the flow.
     */
    public void showStage(TripStage stage) {
        // EXIT ends the whole flow and is never stored in tripStage.
        if (stage == TripStage.EXIT) {
            finish();
            return;
        }
        // tripStage is recorded before the old presenter finishes and the new controller starts.
        // An update reached from those calls therefore sees the new stage and does not show it
        // again.
        tripStage = stage;
        // The held presenter, if there is one, finishes before the next controller is made.
        finishPresenter();
        if (stage == TripStage.MAIN) {
            // The flow's screen host is the screens' host (common.ScreenDeps) too.
            DriverMainPresenter main = new DriverMainPresenter((common.ScreenDeps) context);
            presenter = main;
            new SwitchConsumer(16, this).accept(main.start());
        } else {
            // The stage's controller is made for the active order; one that starts (a
            // BaseController) opens its page with its id, and its mode (resultSubject) can move
            // the flow on; the payment controller starts its presenter and opens its page with
            // that id.
            Object controller = new DriverStateSupplier(2, this).get();
            if (controller instanceof BaseController) {
                BaseController started = (BaseController) controller;
                // Each value of the controller's resultSubject goes to TripStageConsumer kind 3,
                // and the subscription lives until finish.
                disposables.add(started.resultSubject.subscribe(new TripStageConsumer(this, 3)));
                new SwitchConsumer(16, this).accept(started.start());
            } else if (controller instanceof PaymentController) {
                new SwitchConsumer(16, this).accept(((PaymentController) controller).start());
            } else {
                // No page opens, yet tripStage already holds the new stage, so only a forced
                // update tries that stage again.
                logger.report(new IllegalStateException("TripViewModel can't open the " + stage + " page: its controller does not start"));
            }
        }
    }

    @Override
    public void finish() {
        // Subscriptions are disposed before the presenters finish, so no readiness, offer or order
        // event reaches the flow while it shuts down.
        super.finish();
        disposables.dispose();
        finishPresenter();
        if (offerPresenter != null) {
            offerPresenter.finish();
            offerPresenter = null;
        }
    }

    private void finishPresenter() {
        // The field is cleared before finish is called, so a re-entrant call finds nothing and the
        // presenter is never finished twice.
        BaseManager previous = presenter;
        presenter = null;
        if (previous != null) {
            previous.finish();
        }
    }
}
