/*
 * Keeps the taximeter area of the trip screen in step with the active order. start subscribes a
 * StateEventHandler to each session stream, and each event ends in refresh. refresh chooses a
 * timer mode on the StateMachine from the order status, then writes distance, amount and notice
 * into the views bundle. refresh does no more than stop and clear the timer until start has set
 * started and settings.started is true.
 */
package app.screen;

import app.actions.ControlAction;
import app.dispatch.BaseScreen;
import app.handler.OrderChannelController;
import app.controller.ControllerBundle;
import app.lists.ListUtils;
import app.distance.DistanceFormatProvider;
import app.core.GeoUtils;
import app.handlers.StateMachine;
import app.log.BaseLogger;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.messages2.RouteInfo;
import app.messages2.RouteLeg;
import app.messages2.Taximeter;
import app.orders.AddressFormatter;
import orders.OrderFilters;
import app.listener.DemoMode;
import app.trip.ScheduledTripPresenter;
import ui.UiHandler;
import util.StringUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import app.api.Currency;
import messages.Location;
import messages.Money;
import messages.PaymentType;

public final class TaximeterControl {
    public final BaseScreen settings;
    public final OrderChannelController session;
    public final ScheduledTripPresenter activeOrder;
    public final UiHandler handler;
    public final CompositeDisposable subscriptions;
    /**
     * Kind 0 task: when run it clears ready and refreshes. It is posted or cancelled by the
     * reconnect handler.
     */
    public final DispatchTask retryTask;
    public final BaseLogger log = BaseLogger.forClass(TaximeterControl.class);
    public Location location;
    public final StateMachine stateMachine;
    /**
     * Starts false and becomes true only when the reconnect stream emits true. While false, the
     * amount uses ERROR style and the notice is shown.
     */
    public boolean ready;
    public boolean started;
    /**
     * Fallback currency taken from the driver profile.
     */
    public Currency defaultZone;
    /**
     * Caches the first currency found on a route. Once set, later fare estimates use it without
     * reading the route again.
     */
    public Currency lastZone;
    public final ControllerBundle views;

    public TaximeterControl(ControllerBundle views, OrderChannelController session, BaseScreen settings, UiHandler handler, ScheduledTripPresenter activeOrder) {
        this.views = views;
        this.session = session;
        this.settings = settings;
        this.handler = handler;
        this.activeOrder = activeOrder;
        this.subscriptions = new CompositeDisposable();
        this.retryTask = new DispatchTask(this);
        this.stateMachine = new StateMachine(this, handler, session.scheduler, 2);
        views.action.clicks.listener = new ControlAction(this, 27, views);
        // The notice starts hidden but already holds the waiting label, so showAddress only has to
        // toggle its visibility.
        views.notice.setVisible(false);
        views.notice.setValue(settings.getStateManager().getWaitingLabel());
    }

    /**
     * address is a Money amount. With isPreFilled the paid label replaces the formatted amount.
     * The amount view is hidden when StringUtils.hasText rejects the text, and the notice is shown
     * exactly when isReady is false.
     */
    public final void showAddress(Money address, boolean isPreFilled, boolean isReady) {
        String displayAddress;
        BaseScreen settings = this.settings;
        if (isPreFilled) {
            displayAddress = settings.getStateManager().getPaidLabel();
        } else {
            displayAddress = settings.getMoneyFormatter().format(address);
        }
        ControllerBundle bundle = this.views;
        bundle.amount.setValue(displayAddress);
        bundle.amount.setVisible(StringUtils.hasText(displayAddress));
        bundle.amount.setStyle(isReady ? DemoMode.NORMAL : DemoMode.ERROR);
        bundle.notice.setVisible(!isReady);
    }

    public final void updateDistance(Float distanceMeters) {
        DistanceFormatProvider formatProvider = this.session.distanceProvider;
        ScheduledTripPresenter activeOrder = this.activeOrder;
        String distanceText = null;
        // A null distance sets null text, clearing the view. Otherwise it is formatted in the unit
        // system from the provider's settings.
        if (distanceMeters != null) {
            distanceText = formatProvider.getDistanceLocalizator(formatProvider.settings.unitSystem).format(distanceMeters.floatValue(), false);
        }
        this.views.distance.setValue(distanceText);
    }

    public final void start() {
        // The started guard keeps repeated calls from adding duplicate subscriptions. started is
        // set before refresh because refresh requires it, so the screen is filled before the first
        // event arrives.
        if (!this.started) {
            this.started = true;
            refresh();
            this.subscriptions.addAll(
                    this.activeOrder.updates.subscribe(new StateEventHandler(this, 0)),
                    this.session.outgoingSubject.subscribe(new StateEventHandler(this, 1)),
                    this.session.reconnectSubject.subscribe(new StateEventHandler(this, 2)),
                    this.session.ordersSubject.subscribe(new StateEventHandler(this, 3)),
                    this.session.locationSubject.subscribe(new StateEventHandler(this, 4)));
        }
    }

    public final void refresh() {
        boolean isPreFilled = this.settings.started;
        StateMachine stateMachine = this.stateMachine;
        // When settings.started is false, or the status is not ongoing, is excluded, or start has
        // not run, control falls to the stop and clear at the end.
        if (isPreFilled) {
            ScheduledTripPresenter activeOrder = this.activeOrder;
            OrderStatus currentStatus = activeOrder.getStatus();
            if (OrderFilters.isOngoing(currentStatus) && !OrderFilters.excluded.contains(currentStatus) && this.started) {
                OrderStatus status = activeOrder.getStatus();
                int ordinal = status.ordinal();
                OrderStatus orderStatus = OrderStatus.TRANSFERRING;
                // Status is matched by ordinal. 20 counts down to the ETA, 21 counts up from the
                // ARRIVED time, 24 counts up from the TRANSFERRING time, and any other ordinal
                // stops and clears the timer. Reordering OrderStatus constants changes which
                // branch runs.
                if (ordinal == 20) {
                    stateMachine.countTo(activeOrder.getEtaMillis(), null);
                } else if (ordinal != 21) {
                    if (ordinal != 24) {
                        stateMachine.stop();
                        stateMachine.clear();
                    } else {
                        stateMachine.countFrom(activeOrder.getEtaForStatus(orderStatus));
                    }
                } else {
                    stateMachine.countFrom(activeOrder.getEtaForStatus(OrderStatus.ARRIVED));
                }
                // For taximeter statuses the distance runs from the current location to pickup,
                // and is null if either is unknown. The amount is hidden once paid or completed,
                // and the paid label is used only when paid but not yet completed.
                if (OrderFilters.taximeterStatuses.contains(status)) {
                    Location tripLocation = activeOrder.getPickup();
                    Location currentLocation = this.location;
                    updateDistance((currentLocation == null || tripLocation == null) ? null : Float.valueOf(GeoUtils.distance(currentLocation, tripLocation)));
                    Order rideSettings = activeOrder.getRideSettings();
                    boolean isPaid = activeOrder.getTotalPaid() != null;
                    boolean isEnded = OrderFilters.isCompleted(activeOrder.getStatus());
                    Money destination = (isPaid || isEnded) ? null : activeOrder.getDestination();
                    showAddress(destination == null ? null : AddressFormatter.forPayment(rideSettings, destination, PaymentType.CASH), isPaid && !isEnded, this.ready);
                    return;
                }
                // TRANSFERRING is priced from the taximeter. Statuses matching neither check keep
                // whatever the views already show.
                if (status == orderStatus) {
                    updateFromOrder(activeOrder);
                    return;
                }
                return;
            }
        }
        stateMachine.stop();
        stateMachine.clear();
    }

    /**
     * A null order clears the distance and amount and passes isPaid false.
     */
    public final void updateFromOrder(ScheduledTripPresenter activeOrder) {
        Float distanceMeters = null;
        Money displayAddress = null;
        boolean isPaid = false;
        if (activeOrder != null) {
            Order rideSettings = activeOrder.getRideSettings();
            // The order's taximeter is copied once into fareInfo. Later calls reuse that copy even
            // if the order data changes.
            if (activeOrder.fareInfo == null) {
                Taximeter taximeter = ((OrderDetails) activeOrder.data).taximeter;
                if (taximeter != null) {
                    activeOrder.fareInfo = taximeter.copy();
                }
            }
            Taximeter fareInfo = activeOrder.fareInfo;
            if (fareInfo != null) {
                // The currency comes from lastZone, else the route, else defaultZone. Only a route
                // currency is cached, so while none exists defaultZone is read again on each call.
                // Example: no legs but a fixedPrice, so its currency is used and stored in
                // lastZone.
                Currency forZone = this.lastZone;
                if (forZone == null) {
                    RouteInfo routeInfo = activeOrder.getTrip().route;
                    if (routeInfo != null) {
                        List<RouteLeg> points = routeInfo.legs;
                        Money start;
                        // The first leg's price currency wins over the route total; a null
                        // first-leg price falls back to the default zone.
                        if (ListUtils.isNotEmpty(points)) {
                            start = points.get(0).price;
                            if (start != null) {
                                forZone = start.currency;
                            }
                        } else {
                            start = routeInfo.fixedPrice;
                            if (start != null) {
                                forZone = start.currency;
                            }
                        }
                    }
                    if (forZone == null) {
                        forZone = this.defaultZone;
                    } else {
                        this.lastZone = forZone;
                    }
                }
                FareResult fareResult = activeOrder.buildPriceEstimate(rideSettings, fareInfo, forZone);
                // The fare result's distance is narrowed to float, and its payable amount becomes
                // the displayed value.
                distanceMeters = Float.valueOf((float) fareResult.distance);
                displayAddress = fareResult.payable;
            } else {
                // Without a taximeter both distance and amount stay null, so the views are
                // cleared.
                this.log.warn("TaximeterControl: taximeter == null. activeOrder: " + activeOrder);
            }
            boolean paid = activeOrder.getTotalPaid() != null;
            boolean isEnded = OrderFilters.isCompleted(activeOrder.getStatus());
            // A paid or completed order hides the amount. Otherwise the payable amount is
            // formatted as a cash payment.
            if (paid || isEnded) {
                displayAddress = null;
            } else if (displayAddress != null) {
                displayAddress = AddressFormatter.forPayment(rideSettings, displayAddress, PaymentType.CASH);
            }
            isPaid = paid;
        }
        updateDistance(distanceMeters);
        showAddress(displayAddress, isPaid, this.ready);
    }
}
