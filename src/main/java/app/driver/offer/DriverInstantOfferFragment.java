/*
 * Presents one incoming trip offer to the driver and keeps its sheet in step with the trip state
 * held by ActiveTripPresenter. The constructor registers stateListener on the trip, and onStop
 * removes it. onStart fills the view model, wires the click handlers and adds its stream
 * subscriptions to the inherited disposables container. refreshViews recomputes most fields and
 * then calls refreshScheduledState, which restarts the offer timer, switches between accept and
 * decline, and posts a delayed runnable on uiHandler for the offer end time. At most one such
 * runnable is pending, because refreshScheduledState and onStop both cancel the previous one
 * before doing anything else.
 */
package app.driver.offer;

import appcore.PresenterResources;

import boosts.BoostInfo;

import collections.Lists;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;

import components.OfferComponent;
import components.TripController;

import app.rx.AppComponent;

import app.dispatch.Dispatcher;

import formatting.OrderFormatter;

import functions.KeySelector;

import geo.GeoConfig;

import media.Image;

import handlers.HandlerModule;

import hosting.PresenterHost;

import app.driver.icons.IconRegistry;

import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.ArrayList;
import java.util.List;

import localization.DriverStrings;

import app.core.Clock;
import location.LocationUpdate;
import location.LocationUtils;

import app.presentation.screen.ValueMapper;

import app.dropoff.LocationAdapterProvider;

import markers.InfoBubble;

import messages.Location;
import messages.LocationProvider;
import messages.Money;
import messages.PaymentType;
import messages.Place;
import messages.PointMessage;
import messages.UnitSystem;

import format.MoneyFormatter;

import offers.OfferTimeouts;

import app.messages2.CustomerDetails;
import app.messages2.DriverProfile2;
import app.messages2.Order;
import app.messages2.OrderPhase;
import app.messages2.RouteInfo;
import messages.ScheduledJobsEmptyHolder;
import orders.TripDetails;

import pricing.PriceCalculator;

import app.animation.MarkerOverlay;
import routemap.RouteOverlayHolder;

import session.AuthState;
import session.Session;

import sheets.SheetModel;

import text.Strings;

import timing.TimeModule;

import app.trip.ActiveTripPresenter;

import uicore.BookingType;
import icons.IconProvider;

import helpers.Helpers;

public final class DriverInstantOfferFragment extends BaseTripPresenter implements LocationAdapterProvider {

    /**
     * Carries driver-location and pickup pairs from refreshViews into the keyed stream that
     * onStart subscribes to. Nothing is emitted while driverLocation is null.
     */
    public final io.reactivex.rxjava3.subjects.b_2 eventSubject = io.reactivex.rxjava3.subjects.b_2.G();
    /**
     * Kept in a field so that onStop can remove the same instance the constructor added to the
     * trip's listener list.
     */
    public final StateListener stateListener = new StateListener(this, 0);

    /**
     * Assigned in injectDependencies. onStart reads favoriteState from it, so injection must
     * happen before onStart runs.
     */
    public OfferComponent presenterComponent;

    /**
     * Null means unknown. onStart shows favoriteLabel only when this is non-null and true.
     */
    public Boolean starred = null;
    /**
     * While true, refreshScheduledState skips starting the countdown and hides accept, decline and
     * the timer. onSessionReady clears it.
     */
    public boolean autoAcceptSuppressed;

    public final Clock clock;
    public final DriverInstantOfferViewModel viewModel;
    /**
     * Computed once at construction from the host's jobs holder and the driver profile's offer
     * settings.
     */
    public final long offerTimeoutMillis;
    public final IconProvider iconProvider;

    /**
     * The pending end-of-offer callback on uiHandler, or null. It is removed from the handler
     * before the field is cleared, so a dropped reference never leaves a live callback.
     */
    public ScheduledRunnable scheduledRunnable;
    /**
     * The driver position that refreshViews pairs with the pickup point before sending the pair to
     * eventSubject.
     */
    public Location driverLocation;

    /**
     * Built over the trip and the host's sheet controller, and returned as the sheet model by
     * getPresenter.
     */
    public final SheetState sheetState;

    /**
     * Registers stateListener on the trip right after super, so trip changes reach this presenter
     * before it starts. The clock and sheet controller come from the host, and the offer timeout
     * is fixed for the presenter's lifetime.
     */
    public DriverInstantOfferFragment(PresenterResources resources, ActiveTripPresenter tripState) {
        super(resources, tripState);

        ((ActiveTripPresenter) trip).listeners.add(stateListener);
        PresenterHost host = (PresenterHost) getHost();

        this.sheetState = new SheetState((ActiveTripPresenter) trip, host.sheetController);

        this.routeController.showRoute = true;
        this.clock = host.clock;
        this.iconProvider = services.iconProvider;
        this.viewModel = new DriverInstantOfferViewModel(this);
        this.offerTimeoutMillis = OfferTimeouts.timeoutMillis((ScheduledJobsEmptyHolder) host.jobsHolder, ((DriverProfile2) host.driverProfile).offerSettings);
    }

    @Override
    public final void injectDependencies(AppComponent provider) {
        HandlerModule component = (HandlerModule) provider.handlerModule;
        Dispatcher handlerProvider = component.provideDispatcher();
        Helpers.requireNonNull(handlerProvider);
        this.dispatcher = handlerProvider;
        this.tripController = (TripController) provider.tripControllerProvider.get();
        Dispatcher providerB = component.provideDispatcher();
        Helpers.requireNonNull(providerB);
        this.backgroundDispatcher = providerB;
        Clock c2 = ((TimeModule) provider.timeModule).clock();
        Helpers.requireNonNull(c2);
        this.timeSource = c2;
        this.presenterComponent = provider.offerComponent();
    }

    @Override
    public final boolean isOrderCancellable() {
        return ((ActiveTripPresenter) this.trip).getOrder().cancellable;
    }

    @Override
    public final boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Order matters here: the view model is filled and the handlers are set before refreshViews
     * and updateStatus run. Only after that are the streams subscribed, so early emissions find a
     * populated screen.
     */
    @Override
    public final void onStart() {
        super.onStart();
        PresenterHost host = (PresenterHost) getHost();

        DriverInstantOfferViewModel viewModel = this.viewModel;
        viewModel.headerBar.setVisible(false);
        updateGoButton();

        // Each ScheduledRunnable carries this presenter and an index. Here 0 is the go button, 1
        // the ETA button, 2 accept and 3 decline; 4 is the delayed runnable that
        // refreshScheduledState posts.
        viewModel.goButton.clickHandler = new ScheduledRunnable(this, 0);
        Order info = ((ActiveTripPresenter) this.trip).getOrder();
        viewModel.orderInfo.setText(OrderFormatter.describe(info, getStrings()));

        ActiveTripPresenter state = (ActiveTripPresenter) trip;
        String pickupName = state.getPickupName();
        viewModel.pickupName.setVisible(Strings.isNotEmpty(pickupName));
        viewModel.pickupName.setText(pickupName);
        updateInstantPrice();
        updateInstantButton();
        updateBoostButton();

        TripDetails details = (TripDetails) state.details;
        CustomerDetails customer = details != null ? details.customer : null;
        // The passenger label shows only for a non-null name, so missing details, a missing
        // customer or a name that emptyToNull turns into null all hide it.
        String passengerName = customer != null ? Strings.emptyToNull(customer.fullName) : null;
        viewModel.passengerName.setText(passengerName);
        viewModel.passengerName.setVisible(passengerName != null);
        updateEtaText();

        viewModel.etaButton.clickHandler = new ScheduledRunnable(this, 1);

        Image starIcon = ((IconRegistry) this.iconProvider).getIcon("IC_STAR_STROKE");
        viewModel.boostIcon.setIcon(starIcon);

        viewModel.favoriteLabel.setText(getBoostSource().favoriteLabel());
        viewModel.favoriteLabel.setVisible(starred != null && starred);

        viewModel.acceptButton.setText(getBoostSource().acceptLabel());
        viewModel.acceptButton.clickHandler = new ScheduledRunnable(this, 2);

        viewModel.declineButton.setText(getBoostSource().declineLabel());
        viewModel.declineButton.clickHandler = new ScheduledRunnable(this, 3);

        // refreshViews repeats part of the setup above. It also refreshes the schedule state,
        // sends the driver and pickup pair, and fills the distance label.
        refreshViews();
        updateStatus();

        ActiveTripPresenter tripState = (ActiveTripPresenter) trip;
        Order order = tripState.getOrder();
        // The trip is observed only when the order exists and is cancellable. The two
        // OfferCallbacks, with indexes 1 and 2, receive the values and the errors.
        if (order != null && order.cancellable) {
            io.reactivex.rxjava3.disposables.c_2[] disposables = new io.reactivex.rxjava3.disposables.c_2[1];
            disposables[0] = host.observeTrip(tripState).subscribe(new OfferCallbacks(this, 1), new OfferCallbacks(this, 2));
            this.disposables.e(disposables);
        }

        // KeySelector 11 keys the stream built on eventSubject. OfferCallbacks with index 0 is
        // used both inside the chain and as its final subscriber.
        KeySelector selector = new KeySelector(11);
        io.reactivex.rxjava3.subjects.b_2 events = this.eventSubject;
        this.disposables.e(
            new y_2(events, selector, 0)
                .m(new com.google.firebase.messaging.n_2(21))
                .q(new OfferCallbacks(this, 0))
                .subscribe(new OfferCallbacks(this, 0)));

        // Host refresh events go to callback 3, and the favorite state from presenterComponent,
        // passed through ValueMapper 10, goes to callback 4.
        io.reactivex.rxjava3.disposables.c_2[] subs = new io.reactivex.rxjava3.disposables.c_2[2];
        subs[0] = host.refreshEvents.subscribe(new OfferCallbacks(this, 3));
        io.reactivex.rxjava3.core.i_2 publisher = this.presenterComponent.favoriteState();
        ValueMapper mapper = new ValueMapper(10);
        subs[1] = new io.reactivex.rxjava3.internal.operators.maybe.o(publisher, mapper, 0).subscribe(new OfferCallbacks(this, 4));
        this.disposables.e(subs);
    }

    @Override
    public final void onSessionReady(String sessionId, Session session, AuthState authState) {
        super.onSessionReady(sessionId, session, authState);
        this.autoAcceptSuppressed = false;
        refreshScheduledState();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.scheduledRunnable != null) {
            this.uiHandler.removeCallbacks(this.scheduledRunnable);
            this.scheduledRunnable = null;
        }
        ((ActiveTripPresenter) trip).listeners.remove(stateListener);
    }

    @Override
    public final void onTripChanged(ActiveTripPresenter tripState) {
        super.onTripChanged(tripState);
        // The route is rebuilt only when the trip reports an update and the presenter has started,
        // so changes that arrive before onStart leave the map alone.
        if (tripState.updated && this.started) {
            refreshRoute();
        }
    }

    @Override
    public final void refreshViews() {
        this.routeController.rebuildMarkers();
        // getView can be null when no activity is attached, and the countdown restart is then
        // skipped.
        DriverInstantOfferHost activity = (DriverInstantOfferHost) getView();
        if (activity != null) {
            ((DriverInstantOfferActivity) activity).countdown.restart();
        }

        ActiveTripPresenter tripState = (ActiveTripPresenter) trip;
        Order info = tripState.getOrder();
        DriverInstantOfferViewModel viewModel = this.viewModel;
        viewModel.orderInfo.setText(OrderFormatter.describe(info, getStrings()));

        String pickupName = tripState.getPickupName();
        viewModel.pickupName.setVisible(Strings.isNotEmpty(pickupName));
        viewModel.pickupName.setText(pickupName);
        updateInstantPrice();
        updateInstantButton();
        updateBoostButton();

        TripDetails details = (TripDetails) tripState.details;
        CustomerDetails customer = details != null ? details.customer : null;
        String passengerName = customer != null ? Strings.emptyToNull(customer.fullName) : null;
        viewModel.passengerName.setText(passengerName);
        viewModel.passengerName.setVisible(passengerName != null);
        updateRideInfo();
        refreshScheduledState();

        if (this.driverLocation != null) {
            Place place = LocationUtils.toPlace(tripState.getPickupPoint());
            LocationUpdate statePair = new LocationUpdate(this.driverLocation, place);
            this.eventSubject.onNext(statePair);
        }

        // The label shows only for distances above 1.0, but its text is formatted either way. For
        // example, 0.4 hides the label yet still writes the formatted 0.4 into it.
        double distance = tripState.getDistance();
        viewModel.distanceLabel.setVisible(distance > 1.0);
        String distanceText = this.formatProvider.numberFormat().formatDistance(distance);
        viewModel.distanceLabel.setText(distanceText);
    }

    @Override
    public final void refreshScheduledState() {
        if (this.scheduledRunnable != null) {
            this.uiHandler.removeCallbacks(this.scheduledRunnable);
            this.scheduledRunnable = null;
        }

        // This returns after the cancel above, so a detached presenter keeps no pending runnable
        // and its views are not touched.
        if (!isAttached()) {
            return;
        }

        ActiveTripPresenter tripState = (ActiveTripPresenter) trip;
        Long startTime = tripState.getOfferStart();
        Long endTime = tripState.getOfferEnd();
        boolean isActive = tripState.isScheduled();
        // An end time counts only for trips that are not scheduled, so scheduled trips always take
        // the reset branch below.
        boolean hasEndTime = !isActive && endTime != null;

        Clock clock = this.clock;
        long currentTime = clock.now();
        boolean isScheduledBooking = hasEndTime && endTime != null && currentTime < endTime;

        DriverInstantOfferViewModel viewModel = this.viewModel;
        if (isScheduledBooking && !this.autoAcceptSuppressed) {
            // Example: start 1000, end 31000, now 11000 gives a total of 30000 and a remaining
            // time of 20000, so the timer starts at 20000 of 30000. With no start time the total
            // is 0, and the progress is capped to 0.
            long totalDuration = startTime != null ? endTime - startTime : 0;
            long remaining = endTime - currentTime;
            long progressTime = remaining > totalDuration ? totalDuration : remaining;
            viewModel.offerTimer.start(totalDuration, progressTime);
            setBookingType(BookingType.INSTANT_BOOKING);
        } else {
            viewModel.offerTimer.reset();
            setSuppressed(false);
        }

        updateGoButton();

        boolean isTripScheduled = tripState.isScheduled();
        // isAcceptableAt chooses which button shows: accept when it is true, decline when it is
        // false. Both buttons and the timer hide while autoAcceptSuppressed is set.
        boolean etaRefreshDue = tripState.isAcceptableAt(clock.now());
        viewModel.acceptButton.setVisible(etaRefreshDue && !this.autoAcceptSuppressed);
        viewModel.declineButton.setVisible(!etaRefreshDue && !this.autoAcceptSuppressed);
        viewModel.offerTimer.setVisible(!isTripScheduled && etaRefreshDue && !this.autoAcceptSuppressed);
        // On scheduled trips both buttons stay disabled even when visible.
        viewModel.acceptButton.setEnabled(!isTripScheduled);
        viewModel.declineButton.setEnabled(!isTripScheduled);

        // Example: end 31000 read at now 11000 posts runnable 4 to run 20000 ms later. An end time
        // already in the past gives a negative delay and nothing is posted. This step runs whether
        // or not the trip is scheduled.
        Long delay = null;
        if (endTime != null) {
            delay = endTime - clock.now();
        }
        if (delay != null && delay >= 0) {
            this.scheduledRunnable = new ScheduledRunnable(this, 4);
            this.uiHandler.postDelayed(this.scheduledRunnable, delay);
        }
    }

    @Override
    public final void setBusy(boolean busy) {
        this.viewModel.busyIndicator.setVisible(busy);
        boolean enabled = !busy;
        this.viewModel.acceptButton.setEnabled(enabled);
        this.viewModel.declineButton.setEnabled(enabled);
        this.viewModel.goButton.setEnabled(enabled);
    }

    @Override
    public final SheetModel getPresenter() {
        return this.sheetState;
    }

    /**
     * Refreshes the ETA button, then sets the route marker's label from the route duration. The
     * marker is placed at the end of the route, or at the newest recent location when there is no
     * route.
     */
    public final void updateRideInfo() {
        updateEtaText();
        Long etaMillis = ((ActiveTripPresenter) trip).getRouteDuration();
        Location converted = null;
        String timeText;
        // A missing route duration, or one of 100 ms or less, leaves etaText null, and the check
        // below then hides the marker.
        if (etaMillis == null || etaMillis <= 100L) {
            timeText = null;
        } else {
            UnitSystem unitSystem = this.preferences.unitSystem;
            timeText = this.formatProvider.durationFormat(unitSystem).format(etaMillis.longValue(), true);
        }
        this.routeController.etaText = timeText;

        RouteOverlayHolder holder = this.routeController.routeOverlay;
        boolean hasRoute = !holder.points.isEmpty();
        // The first element of the recent-locations list is taken as the current position.
        List locations = this.routeController.locationSource.getRecentLocations();
        Location currentLocation = null;
        if (Lists.isNotEmpty(locations)) {
            currentLocation = (Location) locations.get(0);
        }

        boolean hasTimeText = Strings.isNotEmpty(this.routeController.etaText);
        MarkerOverlay marker = this.routeController.marker;
        // The marker is hidden when there is no ETA text, or when there is neither a route nor a
        // recent location.
        if (!hasTimeText || (!hasRoute && currentLocation == null)) {
            marker.setVisible(false);
        } else {
            ArrayList points = holder.points;
            if (hasRoute) {
                // The marker sits on the last route point, stamped with the current time.
                PointMessage point = (PointMessage) points.get(points.size() - 1);
                LocationProvider provider = LocationProvider.FUSED;
                GeoConfig config = LocationUtils.CONFIG;
                long now = System.currentTimeMillis();
                if (point != null) {
                    converted = new Location(point.latitude, point.longitude, Long.valueOf(now));
                    converted.provider = provider;
                    converted.radius = 0.0F;
                }
                currentLocation = converted;
            }
            marker.setLocation(currentLocation);

            String text = this.routeController.etaText;
            // The label and the info bubble are written only when the text differs, so
            // overlay.refresh runs only on a real change.
            if (!Strings.equal(marker.label, text)) {
                marker.label = text;
                InfoBubble overlay = marker.infoBubble;
                if (overlay != null && !Strings.equal(overlay.text, text)) {
                    overlay.text = text;
                    overlay.content.title = text;
                    overlay.refresh();
                }
            }
            marker.setVisible(true);
        }
    }

    /**
     * Shows the instant-booking price. Outside the instant phase the text is null and the view is
     * hidden.
     */
    public final void updateInstantPrice() {
        ActiveTripPresenter state = (ActiveTripPresenter) trip;
        Order order = state.getOrder();
        OrderPhase phase = order.instantPolicy;
        Money nonRefundableFee = state.getInstantFee();
        boolean isInstateBookingPhase = (phase == null || phase == OrderPhase.ALWAYS)
            && nonRefundableFee != null;

        DriverInstantOfferViewModel viewModel = this.viewModel;
        String priceText = null;

        Boolean cashOnly = null;
        // Order details may not have loaded yet. Missing details leave routeInfo and cashOnly null.
        TripDetails details = (TripDetails) state.details;
        RouteInfo routeInfo = details != null ? details.routeInfo : null;
        if (routeInfo != null) {
            cashOnly = routeInfo.cashOnly;
        }

        if (isInstateBookingPhase) {
            MoneyFormatter formatProvider = this.getFormatter();
            Order orderInfo = state.getOrder();
            Money instantFee = state.getInstantFee();

            // The order and the fee are read again, and both must be non-null for a price. If
            // either is null, the view stays visible with null text.
            if (orderInfo != null && instantFee != null) {
                // The fee is priced for cash payment. Cash-only routes get the rounded form, and
                // any other or unknown route info gets the exact form.
                Money fee = PriceCalculator.forPayment(orderInfo, instantFee, PaymentType.CASH);

                priceText = (cashOnly != null && cashOnly)
                    ? formatProvider.formatRounded(fee)
                    : formatProvider.format(fee);
            }
        }

        viewModel.instantPrice.setText(priceText);
        viewModel.instantPrice.setVisible(isInstateBookingPhase);
    }

    public final void updateInstantButton() {
        ActiveTripPresenter state =
            (ActiveTripPresenter) trip;

        Order order = state.getOrder();
        OrderPhase phase =
            order.instantPolicy;

        Money instantFee =
            state.getInstantFee();

        // Instant booking is offered only when the phase is unset or ALWAYS and an instant fee is known.
        boolean instantBookingAvailable =
            (phase == null || phase == OrderPhase.ALWAYS)
                && instantFee != null;

        DriverInstantOfferViewModel viewModel =
            this.viewModel;

        viewModel.instantButtonText.setVisible(
            instantBookingAvailable
        );

        // hasPrice only chooses between the two labels; the price is not shown on this button.
        boolean hasPrice =
            state.getPrice() != null;

        String buttonText = null;

        if (instantBookingAvailable) {
            DriverStrings strings = getStrings();

            buttonText = hasPrice
                ? strings.instantWithPriceLabel()
                : strings.instantLabel();
        }

        viewModel.instantButtonText.setText(buttonText);
    }

    public final void updateEtaText() {
        ActiveTripPresenter state = (ActiveTripPresenter) trip;
        Long eta = state.getEtaMillis();
        String suffix = getStrings().minutesSuffix();
        String timeText;
        // An unknown ETA shows as "?" followed by the minutes suffix.
        if (eta == null) {
            timeText = "?";
        } else {
            // Milliseconds become whole minutes with half rounded up. For example, 150000 ms is
            // 2.5 minutes, which rounds to 3.
            int minutesRounded = Math.round(eta.longValue() / 60.0f / 1000.0f);
            timeText = "" + this.formatProvider.numberFormat().formatMinutes(minutesRounded);
            Location loc = this.lastLocation;
            GeoConfig config = LocationUtils.CONFIG;
            // With no location, or accuracy (radius) unknown or worse than 75 m, the ETA gets a "~"
            // prefix.
            boolean isAccurate = loc != null && loc.radius != null && loc.radius <= 75.0f;
            if (!isAccurate) {
                timeText = androidx.activity.result.d_2.b("~", timeText);
            }
        }

        this.viewModel.etaButton.setText(timeText + " " + suffix);
    }

    /**
     * The boost text and icon share one visibility. The text is written only when a boost is
     * found, so a hidden label keeps its earlier text.
     */
    public final void updateBoostButton() {
        ActiveTripPresenter state = (ActiveTripPresenter) trip;
        BoostInfo boostRule = Helpers.findBoost(state, getBoostSource());
        boolean shouldShow = boostRule != null;

        DriverInstantOfferViewModel viewModel = this.viewModel;
        viewModel.boostText.setVisible(shouldShow);
        viewModel.boostIcon.setVisible(shouldShow);

        if (shouldShow) {
            viewModel.boostText.setText(boostRule.text);
        }
    }

    /**
     * The label depends only on whether the trip is scheduled. onStart and refreshScheduledState
     * both call this.
     */
    public final void updateGoButton() {
        ActiveTripPresenter tripState = (ActiveTripPresenter) trip;
        boolean isScheduled = tripState.isScheduled();
        String buttonLabel = isScheduled ? getBoostSource().scheduledGoLabel() : getBoostSource().goLabel();
        viewModel.goButton.setText(buttonLabel);
    }
}
