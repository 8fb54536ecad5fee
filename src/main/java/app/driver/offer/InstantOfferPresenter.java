package app.driver.offer;

import android.os.Handler;
import android.os.Looper;

import app.handlers.BasePresenter;
import app.session4.Transition;
import app.subjects.SubjectHub;
import app.trip.ActiveTripPresenter;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;

import format.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import messages.Location;
import messages.Money;

import orders.OrderRequest;

import repository.OrderRepository;

import ui.ScreenContext;

import viewprops.TimerProperty;

/**
 * The earlier stand-in for the first commit's instant offer presenter, DriverInstantOfferFragment,
 * which the trip flow (trips.TripViewModel) now starts instead; the screen
 * (DriverInstantOfferActivity) still attaches this one when it is its presenter. Like it, it shows
 * the offer (ActiveTripPresenter) in DriverInstantOfferViewModel and runs the offer's countdown to
 * its end, when the offer expires. It shows the offer's rows: the pickup, the
 * waypoints and the planned time, the route's time window, the surge and the fare. Decline sends
 * the rejection (OrderRepository.rejectOrder); Accept sends the accept (acceptOrder), whose order
 * the repository hands to the trip flow as its active order; a declined, accepted or expired offer
 * leaves the offer store, and the flow then closes the screen. The ETA button opens the time
 * selection, whose time the offer keeps and shows.
 */
public final class InstantOfferPresenter extends BasePresenter implements ScreenContext {
    public final ActiveTripPresenter trip;
    public final SubjectHub offers;
    public final OrderRepository repository;
    public final DriverInstantOfferViewModel screenModel;
    public final MoneyFormatter formatter = new MoneyFormatter();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The offer's expiry, queued for its end while the screen is started. */
    public final Runnable expiry = this::expire;
    public DriverInstantOfferActivity view;
    /** The time to the pickup the driver chose (ms; the time selection's), null until one is. */
    public Long chosenTime;

    public InstantOfferPresenter(ScreenContext context, ActiveTripPresenter trip, SubjectHub offers, OrderRepository repository) {
        super(context);
        this.trip = trip;
        this.offers = offers;
        this.repository = repository;
        this.transition = Transition.FROM_BOTTOM;
        this.screenModel = new DriverInstantOfferViewModel(this);
        screenModel.declineButton.clickHandler = this::decline;
        screenModel.acceptButton.clickHandler = this::accept;
        screenModel.etaButton.clickHandler = this::chooseTime;
        refreshViews();
    }

    /** The screen attaches: the view model shows the offer in its widgets. */
    public void attachView(DriverInstantOfferActivity activity) {
        this.view = activity;
        screenModel.attach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions.add(trip.getUpdates().subscribe(event -> refreshViews()));
        refreshViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        uiHandler.removeCallbacks(expiry);
    }

    @Override
    public void finish() {
        uiHandler.removeCallbacks(expiry);
        screenModel.offerTimer.reset();
        super.finish();
    }

    /** Shows the offer's rows and starts its countdown again. */
    public void refreshViews() {
        DriverInstantOfferViewModel model = this.screenModel;
        if (view != null) {
            view.countdown.restart();
        }
        Location pickup = trip.getPickupPoint();
        model.pickupName.setText(pickup == null ? null : describe(pickup));
        model.pickupName.setVisible(pickup != null);

        List<String> rows = new ArrayList<>();
        OrderRequest request = trip.getOrderRequest();
        if (request != null && request.route != null) {
            for (Location point : request.route) {
                rows.add(describe(point));
            }
        }
        Long planned = trip.getPlannedTime();
        if (planned != null) {
            rows.add(time(planned));
        }
        model.orderInfo.setText(String.join("\n", rows));
        model.orderInfo.setVisible(!rows.isEmpty());

        Long start = trip.getStartTime();
        Long end = trip.getEndTime();
        model.etaButton.setText(chosenTime != null && view != null
                ? chosenTime / 60000L + " " + view.getString(iq.com.amin.karbala.driver.R.string.TimeSelect_Minutes)
                : start == null ? "?" : end == null ? time(start) : time(start) + " - " + time(end));

        double surge = trip.getSurge();
        boolean boosted = surge != 1;
        model.boostIcon.setVisible(boosted);
        model.boostText.setVisible(boosted);
        if (boosted) {
            model.boostText.setText("x" + surge);
        }

        Money price = trip.getPrice();
        model.instantPrice.setText(price == null ? null : formatter.format(price));
        model.instantPrice.setVisible(price != null);

        // The offer carries no passenger, distance, favourite or instant-booking rows, and this
        // screen no go button or busy mark.
        model.goButton.setVisible(false);
        model.busyIndicator.setVisible(false);
        model.passengerName.setVisible(false);
        model.distanceLabel.setVisible(false);
        model.favoriteLabel.setVisible(false);
        model.instantButtonText.setVisible(false);
        refreshScheduledState();
    }

    /**
     * Runs the countdown from the offer's start to its end, and queues its expiry for the end
     * while the screen is started.
     */
    public void refreshScheduledState() {
        uiHandler.removeCallbacks(expiry);
        Long startTime = trip.getOfferStart();
        Long endTime = trip.getOfferEnd();
        long now = System.currentTimeMillis();
        TimerProperty timer = screenModel.offerTimer;
        if (endTime != null && now < endTime) {
            long total = startTime != null ? endTime - startTime : 0;
            long remaining = endTime - now;
            timer.start(total, remaining > total ? total : remaining);
        } else {
            timer.reset();
        }
        timer.setVisible(endTime != null);
        if (endTime != null && started) {
            uiHandler.postDelayed(expiry, Math.max(0, endTime - now));
        }
    }

    /** Decline: the server gets the rejection and the offer leaves the offer store. */
    public void decline() {
        repository.rejectOrder(trip);
        offers.node.close(trip.getOrderId());
    }

    /**
     * Accept: the server gets the accept, and the screen is busy until it answers with the order;
     * the offer then leaves the offer store. A failed accept leaves the offer shown.
     */
    public void accept() {
        setBusy(true);
        disposables.e(((io.reactivex.rxjava3.core.v_2) repository.acceptOrder(trip)).subscribe(
                order -> offers.node.close(trip.getOrderId()), error -> {
                    logger.report((Throwable) error);
                    setBusy(false);
                }));
    }

    /**
     * The ETA button: the time selection (app.timeselect.TimeSelectPresenter, made in the screen
     * host) opens over the offer (DriverTimeSelectActivity) through the session's navigator; the
     * minutes picked there, or the time set in the time input for another time, are kept
     * (EventMapper 25) and shown on the button.
     */
    public void chooseTime() {
        app.support.ContactUsHelper source = ((app.di2.LazyPresenterHolder)
                ((app.handler.OrderChannelController) session()).settingsAux.preferences).getPresenter();
        disposables.e(new io.reactivex.rxjava3.internal.operators.maybe.o(source.requestMaybe(this,
                () -> new app.timeselect.TimeSelectPresenter((app.location.PresenterArgs) context),
                id -> ((navigation.ActivityNavigator) source.scheduler).open(
                        com.lanviren.taxi.driver.view.DriverTimeSelectActivity.class, (Integer) id, Transition.RIGHT_TO_LEFT)),
                new app.driver.EventMapper(25), 1).subscribe(time -> {
                    if (((j$.util.Optional) time).isPresent()) {
                        chosenTime = (Long) ((j$.util.Optional) time).get();
                        refreshViews();
                    }
                }));
    }

    /** While busy, the offer's buttons take no clicks. */
    public void setBusy(boolean busy) {
        screenModel.acceptButton.setEnabled(!busy);
        screenModel.declineButton.setEnabled(!busy);
    }

    /** The offer's time is up: it leaves the offer store. */
    public void expire() {
        offers.node.close(trip.getOrderId());
    }

    public static String describe(Location location) {
        return String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude);
    }

    public static String time(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
    }
}
