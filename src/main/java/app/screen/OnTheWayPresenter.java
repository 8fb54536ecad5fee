/*
 * Drives the on-the-way page from the current order's status. The constructor builds the address
 * adapter and the screen model. attachView fills the model and wires the swipe and message
 * buttons. onStart subscribes to the order's changes and the channel's party updates, and starts
 * the taximeter. update turns the status into a status label and a step text, or, once the order
 * is inactive, emits this presenter with the payment mode. step sends the next status once and
 * holds it in pendingStatus, which keeps the swipe disabled until onTripUpdated clears it; update
 * and setBusy write to the view, so attachView must come before onStart while the order is active.
 */
package app.screen;

import app.adapters.ListAdapter;
import app.di.ServiceLocator;
import app.dispatch.LocationAwareScreen;
import app.dropoff.DropoffLocationAdapter;
import app.dropoff.LocationAdapterProvider;
import app.format.DefaultResolver;
import app.handler.OrderChannelController;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.route.PassengerRouteController;
import app.session4.ButtonStyle;
import app.session4.DialogButton;
import app.trip.ScheduledTripPresenter;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import common.ScreenDeps;

import dialogs.DialogType;

import helpers.OrderStatuses;

import iq.com.amin.karbala.driver.R;

import routing.RouterContext;

import trips.TripViewModel;

import java.util.ArrayList;

import messages.Location;

import ui.UiHandler;
import ui.ValueProperty;

import app.host.ActivityScreenNavigator;
import app.processor.ProcessorContext;
import app.session4.Transition;

import com.lanviren.taxi.newdriver.view.DriverChatActivity;

/**
 * The on-the-way screen's presenter (DriverOnTheWayActivity): the controller that the trip flow
 * (trips.TripViewModel) makes for its ON_THE_WAY stage with the active order (DriverStateSupplier
 * 2) and starts, and whose id the page is opened with. It gives the page the order's addresses
 * (LocationAdapterProvider: DropoffLocationAdapter over the order's stops), shows the order's
 * status and the driver's next step on the swipe button. A swipe sends the step, the order's next
 * status (OrderSendRequest), through the order channel; the page follows the status the server
 * answers with (403: the flow hands it to the order, whose updates come here). When the order is
 * no longer active (finished), the presenter asks the flow for the payment stage (its mode on its
 * resultSubject, TripStageConsumer 3). The message button opens the chat with the order's passenger
 * (openChat).
 */
public class OnTheWayPresenter extends LocationAwareScreen implements LocationAdapterProvider {
    /** The mode (EnumOrdinals: PAYMENT's ordinal 3, plus one) that moves the flow to payment. */
    public static final int MODE_PAYMENT = 4;

    /**
     * Fixed at construction. Every status, order id, message and pickup time the page shows is
     * read from this order.
     */
    public final ScheduledTripPresenter currentTrip;
    /** The order linked after the current one (none yet). */
    public ScheduledTripPresenter linkedTrip;
    /**
     * The constructor builds this over the same order, and getAdapter returns it, so the page's
     * address list and this field are one adapter.
     */
    public final DropoffLocationAdapter addresses;
    /**
     * Set by attachView. update, setBusy and the button handlers all dereference it.
     */
    public DriverOnTheWayActivity view;
    /** The status the last step sent and the server has not answered yet; null when none. */
    public OrderStatus pendingStatus;
    /** The trip flow, which keeps the orders and whose trips this screen follows (observeTrip). */
    public final TripViewModel tripRepository;
    /** The page's properties (app.screen.TaximeterScreenModel): its history button and tariff. */
    public final TaximeterScreenModel screenModel;
    /** The phones the driver can be reached at: the profile's and the emergency phone (EventHandler 7). */
    public final ArrayList contactPhones = new ArrayList();
    /** How the page lists the order's addresses (all its stops). */
    public final AddressSettings addressSettings = new AddressSettings();
    /** The passenger's last known location; null while not known. */
    public Location passengerLocation;
    /** The trip again on each change that moves its route (the order's update, the passenger's move). */
    public final io.reactivex.rxjava3.subjects.h_2 tripUpdates = new io.reactivex.rxjava3.subjects.h_2();
    /** The pickup's arrival: the route's ETA plus the trip's for the ride (EventHandler 3). */
    public long arrivalTime;
    /** The two conditions the driver's step waits for (EventHandler 9 and 0); updateFlags applies them. */
    public Boolean primaryFlag = Boolean.TRUE;
    /**
     * Both flags start TRUE, so before either condition reports, updateFlags leaves the swipe
     * usable whenever no step is pending.
     */
    public Boolean secondaryFlag = Boolean.TRUE;
    /** The page's map layer of the passenger and the route, and its camera, once the page's map makes them. */
    public PassengerRouteController passengerRouteController;
    public MapCamera mapCamera;
    /** The linked order's updates and its timer, disposed when it is cancelled, reassigned or gone. */
    public io.reactivex.rxjava3.disposables.c_2 linkedTripDisposable;
    public io.reactivex.rxjava3.disposables.c_2 linkedTripTimerDisposable;
    /** The page's taximeter (its distance, clock, amount and notice) while the screen is started. */
    public TaximeterControl taximeter;

    /**
     * The RouterContext must be a TripViewModel. It is cast once here for its context, which
     * becomes the screen dependencies passed to super, and again for tripRepository.
     */
    public OnTheWayPresenter(RouterContext context, ScheduledTripPresenter order) {
        super((ScreenDeps) ((TripViewModel) context).context);
        this.currentTrip = order;
        this.addresses = new DropoffLocationAdapter(order, new DefaultResolver());
        this.tripRepository = (TripViewModel) context;
        // Reads this.context as the super constructor set it from the trip flow's dependencies.
        this.screenModel = new TaximeterScreenModel(this.context);
    }

    /** The page attached to this screen; null until it attaches. */
    public Object getView() {
        return view;
    }

    @Override
    public void initRoutes(ServiceLocator componentFactory) {
        // The page takes what it shows from its order; its steps go through the order channel.
    }

    @Override
    public final ListAdapter getAdapter() {
        return addresses;
    }

    /** The page attaches: its permission requests are the location's, and its swipe is the step. */
    public void attachView(DriverOnTheWayActivity view) {
        this.view = view;
        this.locationPermissionHelper = view.permissionManager;
        // The page's model shows its words, the order's message, its pickup time and no linked order.
        TaximeterScreenModel model = screenModel;
        model.routeVisible.setValue(Boolean.TRUE);
        model.tariffVisible.setValue(Boolean.FALSE);
        model.priceVisible.setValue(view.getString(R.string.on_the_way_call));
        model.priceEnabled.setValue(view.getString(R.string.on_the_way_message));
        model.orderVisible.setValue(view.getString(R.string.cancel));
        model.historyVisible.setValue(view.getString(R.string.sos));
        model.startVisible.setValue(view.getString(R.string.on_the_way_call));
        model.stopVisible.setValue(view.getString(R.string.on_the_way_message));
        model.cancelVisible.setValue(view.getString(R.string.cancel));
        model.progressLabel.setValue(view.getString(R.string.on_the_way_next_job));
        // The message is read only when the order has a state machine. Otherwise it is null, and
        // the lines below hide both the message label and the phone number.
        String message = currentTrip.stateMachine == null ? null : currentTrip.getMessageText();
        model.distanceLabel.setValue(message);
        model.distanceLabel.setVisible(message != null);
        model.phoneNumber.setVisible(message != null);
        model.waitingLabel.setVisible(false);
        model.durationLabel.setVisible(false);
        Long pickupTime = currentTrip.getScheduledAt();
        // A null pickup time reaches EventHandler 15 as Optional.empty. Any other pickup time is
        // formatted as a short time of day in the default locale, with no date.
        new EventHandler(this, 15).accept(java.util.Optional.ofNullable(pickupTime == null ? null
                : java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(pickupTime))));
        // Each of these nine linked-order properties is shown only if a linked order exists when
        // the page attaches. With linkedTrip null, all nine are hidden.
        for (ValueProperty linked : new ValueProperty[]{model.startText, model.startLabel, model.extraText, model.extraLabel,
                model.progressVisible, model.cancelEnabled, model.cancelText, model.cancelLabel, model.statusCode}) {
            linked.setVisible(linkedTrip != null);
        }
        model.bind(view);
        // The click goes to the swipe panel's inner view. step itself ignores repeat taps while a
        // status is pending.
        view.swipeButtonPanel.targetView.setOnClickListener(v -> step());
        view.messageButton.targetView.setOnClickListener(v -> openChat());
    }

    /**
     * Opens the driver's chat with the passenger of the order (app.chat2.ChatPresenter: its
     * recipient is the order, a CUSTOMER, its sender the driver) in the screen host, on its page.
     */
    public void openChat() {
        // session() must be the order channel controller, and its driverInfo must be a
        // DriverProfile. Its driverId and the order id build the chat presenter, whose start()
        // result is the screen that opens, sliding in right to left.
        OrderChannelController channel = (OrderChannelController) session();
        app.chat2.ChatPresenter chat = new app.chat2.ChatPresenter((ProcessorContext) context, currentTrip.getOrderId(),
                ((app.messages2.DriverProfile) channel.driverInfo).driverId);
        ((ActivityScreenNavigator) ((args.ScreenArgs) context).host().navigation)
                .open(DriverChatActivity.class, chat.start(), Transition.RIGHT_TO_LEFT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new subscription is added to subscriptions on every start. EventHandler 10 receives
        // each change of this order from the trip flow.
        subscriptions.add(tripRepository.observeTrip(currentTrip).subscribe(new EventHandler(this, 10)));
        subscriptions.add(((OrderChannelController) session()).partySubject.subscribe(new EventHandler(this, 7)));
        // The taximeter: the clock to the ETA, the distance to the pickup and the price, then the fare.
        taximeter = new TaximeterControl(screenModel.bindings, (OrderChannelController) session(), this, new UiHandler(), currentTrip);
        // The taximeter is rebuilt on every start, so the subscriptions added on the next line
        // belong to the newest one. onStop stops only its state machine.
        taximeter.start();
        subscriptions.add(taximeter.subscriptions);
        // Shows the current status at once instead of waiting for the first change. An order that
        // is already inactive moves to the payment mode right here.
        update();
    }

    @Override
    public void onStop() {
        super.onStop();
        // taximeter is set only in onStart, so onStop must follow an onStart.
        taximeter.stateMachine.stop();
    }

    /** The order changed (EventHandler 10): the step is answered, the page shows it, its route follows. */
    public static void onTripUpdated(OnTheWayPresenter presenter, ScheduledTripPresenter trip) {
        // Cleared before update runs, so the updateFlags call inside update sees no pending step.
        // In the reverse order the swipe would stay disabled until the next change.
        presenter.pendingStatus = null;
        presenter.update();
        // Emitted after the page is updated, so listeners of tripUpdates find the page already
        // showing this status.
        presenter.tripUpdates.onNext(trip);
    }

    /** The step is possible only while both of its conditions hold (and no step is pending). */
    public void updateFlags() {
        // && unboxes both Boolean fields, so neither may be null. Busy is true unless both are
        // TRUE. For example, TRUE and FALSE give busy, and the swipe turns off.
        setBusy(!(primaryFlag && secondaryFlag));
    }

    /** While busy, the swipe takes no step. */
    public void setBusy(boolean busy) {
        // Enabled only when not busy and no step is pending. For example, both flags TRUE with
        // pendingStatus ARRIVED still disables the swipe.
        view.swipeButtonPanel.setEnabled(!busy && pendingStatus == null);
    }

    /** Closes the dialogs over the page: the location's and any dialog screen. */
    public void closeDialogs() {
        dismissDialog();
        // Set to null after closing, so a second call finds nothing to close.
        if (currentScreen != null) {
            currentScreen.close();
            currentScreen = null;
        }
    }

    /** An alert with the one button that closes it. */
    public void showDialog(String tag, String title, String message) {
        ArrayList buttons = new ArrayList(1);
        // The single button is labelled with the strings' positive text in the primary style. The
        // final argument to showAlert is null.
        buttons.add(new DialogButton(strings().positiveText(), ButtonStyle.PRIMARY));
        showAlert(tag, DialogType.ALERT, title, message, buttons, null);
    }

    /** The linked order is gone: the page shows the current order alone. */
    public void resetLinkedTrip() {
        linkedTrip = null;
        update();
    }

    /** Shows the order's status and next step; an order no longer active goes to payment. */
    public void update() {
        // One status read drives both the activity check and the labels below.
        OrderStatus status = currentTrip.getStatus();
        if (!OrderStatuses.isActive(status)) {
            // Once: the flow finishes this controller when it moves on.
            if (!finished) {
                // mode is set before the emit, so whoever receives this presenter reads 4. The
                // view is not touched on this path.
                mode = MODE_PAYMENT;
                resultSubject.onNext(this);
            }
            return;
        }
        // For example, STARTED shows on_the_way_status_to_pickup and the swipe reads
        // on_the_way_step_arrived, because nextStatus(STARTED) is ARRIVED.
        view.statusText.setValue(view.getString(statusLabel(status)));
        view.statusText.setVisible(true);
        view.swipeButtonPanel.setText(view.getString(stepLabel(nextStatus(status))));
        updateFlags();
        // Rebinds every address row, since the order's stops may have changed along with it.
        view.addressesAdapter.notifyDataSetChanged();
    }

    /** The driver's step: the order's next status goes to the server; one step at a time. */
    public void step() {
        // Sends nothing when a step is already pending, as with a double swipe, or when the order
        // is no longer active.
        if (pendingStatus != null || !OrderStatuses.isActive(currentTrip.getStatus())) {
            return;
        }
        // Set before the request goes out, so a tap that arrives while it is out hits the guard
        // above. For example, ARRIVED makes pendingStatus TRANSFERRING.
        pendingStatus = nextStatus(currentTrip.getStatus());
        // Busy once the step is out (EventHandler 13).
        subscriptions.add(((OrderChannelController) session()).sendRequest(new OrderSendRequest(currentTrip.getOrderId(), pendingStatus))
                .subscribe(new EventHandler(this, 13)));
    }

    /**
     * The status a step leads to: from the way to the pickup (assigned, started) the arrival, from
     * the arrival the ride (TRANSFERRING, as the taximeter counts it), from the ride its end (the
     * fare's summary, which the payment stage shows).
     */
    public static OrderStatus nextStatus(OrderStatus status) {
        // ASSIGNED and STARTED both lead to ARRIVED.
        if (status == OrderStatus.ASSIGNED || status == OrderStatus.STARTED) {
            return OrderStatus.ARRIVED;
        }
        // Any other status, including TRANSFERRING and statuses not named here, leads to
        // REVIEW_SUMMARY.
        return status == OrderStatus.ARRIVED ? OrderStatus.TRANSFERRING : OrderStatus.REVIEW_SUMMARY;
    }

    /**
     * ASSIGNED or STARTED maps to the to-pickup text, ARRIVED to the arrived text, and every other
     * status to the ride text.
     */
    public static int statusLabel(OrderStatus status) {
        if (status == OrderStatus.ASSIGNED || status == OrderStatus.STARTED) {
            return R.string.on_the_way_status_to_pickup;
        }
        return status == OrderStatus.ARRIVED ? R.string.on_the_way_status_arrived : R.string.on_the_way_status_ride;
    }

    /**
     * Takes the status that nextStatus returned, not the current one. ARRIVED gives the arrive
     * step, TRANSFERRING the start step, and anything else the finish step.
     */
    public static int stepLabel(OrderStatus next) {
        if (next == OrderStatus.ARRIVED) {
            return R.string.on_the_way_step_arrived;
        }
        return next == OrderStatus.TRANSFERRING ? R.string.on_the_way_step_start : R.string.on_the_way_step_finish;
    }
}
