/*
 * Decides when to look up an address for the device's location, and pushes a held address into a
 * card presenter. While captureEnabled is set, onLocationChanged either posts captureRunnable on
 * the UI handler after a computed wait or starts a request through requestSource, keeping its
 * subscription in pendingSubscription. The wait depends on how long ago cachedLocation was taken,
 * whether an address is held, and how far the new location lies from cachedLocation. cancel undoes
 * both paths, and publishAddress copies the held address into the presenter of captureSource.
 */
package address;

import androidx.activity.g_2;

import app.dispatch.MultiplexCallback;

import common.LocationSettingsHolder;

import geocoding.ReverseGeocoder;

import app.cardlist.BaseCardsPresenter;

import app.handler.MultiActionHandler;

import controller.IndexedFunction;

import app.handlers.CallbackDispatcher;

import app.event.Event;

import app.core.Clock;
import app.core.GeoUtils;

import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.internal.operators.completable.w_2;
import io.reactivex.rxjava3.internal.operators.maybe.k_2;

import java.util.Optional;

import app.log.BaseLogger;

import messages.Address2;
import messages.Location;

import app.state.CardFormatter;
import app.state.FormatterHolder;

import address.SwitchableAddressSource;

import app.rx.DisposableUtils;

import session.IndexedOperator;

import ui.UiHandler;

public final class AddressResolver extends ReverseGeocoder {
    /**
     * Owner of the presenter that publishAddress fills; while it is null, publishAddress does
     * nothing.
     */
    public LocationSettingsHolder captureSource;
    /**
     * While false, onLocationChanged still stores currentLocation but schedules and requests
     * nothing.
     */
    public boolean captureEnabled;
    public io.reactivex.rxjava3.disposables.c_2 pendingSubscription;
    public Address2 address;
    /**
     * Earlier location whose time and position set the wait in onLocationChanged; while it is
     * null, a request starts at once.
     */
    public Location cachedLocation;
    public Location currentLocation;
    public Location pendingLocation;
    public final BaseLogger log = BaseLogger.forClass(AddressResolver.class);
    /**
     * Waits counted from cachedLocation.time: 60000 ms (one minute) before retrying when no
     * address is held, 180000 ms (three minutes) after moving away, and 86400000 ms (24 hours)
     * before a nearby address counts as stale.
     */
    public final long retryDelayMs;
    public final long refreshDelayMs;
    public final long staleAfterMs;
    /**
     * Radius in meters within which a held address is kept until it becomes stale.
     */
    public final float maxDistanceMeters;
    public final g_2 captureRunnable;
    public final UiHandler handler;
    public final Clock session;
    public final AddressSource requestSource;

    public AddressResolver(UiHandler handler, Clock session, SwitchableAddressSource requestSource) {
        retryDelayMs = 60000L;
        refreshDelayMs = 180000L;
        staleAfterMs = 86400000L;
        maxDistanceMeters = 1000.0F;
        captureRunnable = new g_2(23, this);
        this.handler = handler;
        this.session = session;
        this.requestSource = requestSource;
    }

    /**
     * Stops both pending paths and drops address and cachedLocation, so the next location requests
     * at once; currentLocation and pendingLocation are kept.
     */
    public final void cancel() {
        DisposableUtils.dispose(this.pendingSubscription);
        this.address = null;
        this.cachedLocation = null;
        this.handler.removeCallbacks(this.captureRunnable);
    }

    /**
     * Runs only when captureSource and address are both set. The first call after the holder is
     * unsuspended marks it suspended and lowers resumeCount. From 2 the count drops to 1 and
     * capture stays on. From 1 it drops to 0, the holder unregisters, and its resolver's capture
     * is switched off and cancelled. At 0 the call only logs a warning. The address then reaches
     * the presenter, its formatter and its state holder, and showCardsSubject fires.
     */
    public final void publishAddress() {
        LocationSettingsHolder locationSettingsHolder = this.captureSource;
        if (locationSettingsHolder != null) {
            Address2 address = this.address;
            if (address != null) {
                if (!locationSettingsHolder.suspended) {
                    locationSettingsHolder.suspended = true;
                    int resumeCount = locationSettingsHolder.resumeCount;
                    if (resumeCount == 0) {
                        locationSettingsHolder.log.warn("Trying to suspend address capture without forerun resume");
                    } else {
                        resumeCount--;
                        locationSettingsHolder.resumeCount = resumeCount;
                        if (resumeCount == 0) {
                            locationSettingsHolder.unregister(locationSettingsHolder);
                            AddressResolver resolver = locationSettingsHolder.addressResolver;
                            if (resolver.captureEnabled) {
                                resolver.captureEnabled = false;
                                resolver.cancel();
                            }
                        }
                    }
                }
                BaseCardsPresenter presenter = locationSettingsHolder.orderChannel;
                presenter.selectedCard = address;
                FormatterHolder addressModel = presenter.stateHolder;
                CardFormatter panel = addressModel.formatter;
                if (panel != null) {
                    panel.location = address;
                }
                addressModel.location = address;
                presenter.showCardsSubject.onNext(Event.INSTANCE);
            }
        }
    }

    public final void onLocationChanged(Location location) {
        this.currentLocation = location;
        if (this.captureEnabled) {
            if (location == null) {
                // Read before cancel, which clears cachedLocation, so a lost location only
                // publishes when a location had been cached.
                boolean hadCachedLocation = this.cachedLocation != null;
                cancel();
                if (hadCachedLocation) {
                    this.address = (Address2) Optional.empty().orElse(null);
                    this.cachedLocation = null;
                    publishAddress();
                }
                return;
            }
            this.pendingLocation = location;
            io.reactivex.rxjava3.disposables.c_2 subscription = this.pendingSubscription;
            // A lookup is planned only when no subscription is pending or its h() check passes;
            // otherwise this location just waits in pendingLocation.
            if (subscription == null || subscription.h()) {
                this.handler.removeCallbacks(this.captureRunnable);
                long delay = 0;
                // Worked waits, with elapsed time since cachedLocation.time. With no address and
                // 40 s elapsed, the wait is 20 s. With an address under 1000 m away and 2 h
                // elapsed, it is 22 h. With an address 1000 m or more away and 100 s elapsed, it
                // is 80 s. Any wait already passed gives 0.
                if (this.cachedLocation != null) {
                    long elapsed = this.session.now() - this.cachedLocation.time;
                    if (this.address == null) {
                        long retryDelay = retryDelayMs;
                        delay = elapsed >= retryDelay ? 0L : retryDelay - elapsed;
                    } else if (GeoUtils.distance(this.currentLocation, this.cachedLocation) < maxDistanceMeters && elapsed < staleAfterMs) {
                        // Close to the resolved spot: keep the address until it gets stale
                        delay = staleAfterMs - elapsed;
                    } else {
                        long refreshDelay = refreshDelayMs;
                        delay = elapsed >= refreshDelay ? 0L : refreshDelay - elapsed;
                    }
                }
                // A positive wait hands the work to captureRunnable; a zero wait falls through to
                // an immediate request for this location.
                if (delay > 0) {
                    this.handler.postDelayed(this.captureRunnable, delay);
                    return;
                }
                this.currentLocation = null;
                // The stored subscription makes later locations see a lookup as pending until it
                // ends.
                io.reactivex.rxjava3.core.i_2 request = this.requestSource.request(GeoUtils.toPoint(location));
                IndexedFunction mapper = new IndexedFunction(13, this);
                io.reactivex.rxjava3.internal.operators.maybe.i_2 mapped = new io.reactivex.rxjava3.internal.operators.maybe.i_2(request,
                        mapper, 1);
                MultiplexCallback callback = new MultiplexCallback(0, this);
                k_2 withCallback = new k_2(mapped, callback, 0);
                IndexedOperator operator = new IndexedOperator(15);
                v_2 result = new io.reactivex.rxjava3.internal.operators.maybe.o(withCallback, operator, 1).c(Optional.empty());
                MultiActionHandler multiActionHandler = new MultiActionHandler(9, this);
                this.pendingSubscription = new w_2(result, multiActionHandler, null, 2).subscribe(new CallbackDispatcher(this, 2, location));
            }
        }
    }
}
