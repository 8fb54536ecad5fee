/*
 * Packs many small callbacks into one class: the `type` fixed at construction picks one branch in
 * each of five interface methods. The methods are `accept` for logging and analytics side effects,
 * one-argument `apply` for mapping values, two-argument `apply` for combining pairs, `test` for
 * filtering, and `create` for building components from a container. The same number means
 * unrelated things in different methods, so an instance's role depends on which interface it is
 * handed to. The class holds no state of its own beyond `type`, though two-argument case 6 mutates
 * the accumulator it is given.
 */
package app.subjects;

import androidx.appcompat.widget.j3_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.f_2;
import io.reactivex.rxjava3.functions.h_2;
import io.reactivex.rxjava3.functions.i_2;
import io.reactivex.rxjava3.internal.operators.observable.x_2;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timing.Timeouts;

import actions.GeoSpan;
import system.ServerSettings;

import messages.Location;

import components.InstanceFactory;
import components.LazyValue;

import concurrency.MainExecutor;

import util.StringUtils;

import formatting.TextMapper;

import rules.ErrorChecks;
import app.filters.FilterPredicate;

import app.actions.ProfileAction;
import app.actions.ProfileActionEvent;
import app.analytics.Analytics;
import app.core.KeyValueEntry;
import app.messages2.ConnectionState;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;
import app.messages2.ItemListResponse;
import app.messages2.OrderListResponse;
import app.messages2.OrderStatus;
import protocol.ServiceEventMessage;
import app.messages2.ScheduledJobsTabsHolder;
import app.presentation.EventSupplier;
import app.search.ActionSupplier;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;
import app.trip.TripSummary;
import chain.ChainNode;
import connecting.ConnectionManager;
import app.event.Event;
import jobs.JobItem;
import mapping.OptionalMapper;
import offers.OfferItem;
import orders.OrderFilters;
import orderstatus.OrderStatusUpdater;
import payment.ui.DispatchFunction;
import platform.LibraryInfo;
import platform.UserAgentBuilder;
import platform.VersionRegistry;
import security.DeviceCheck;
import stats.AccuracyStats;
import stats.LocationAccumulator;
import store.StoreRecord;
import tracking.UpdateEventProperties;
import values.ValuePair;
import update.UpdateState;

public final class MultiStepAdapter
        implements h_2, f_2, InstanceFactory, io.reactivex.rxjava3.functions.c_2, i_2 {

    /**
     * Never changes after construction, so every call on one instance takes the same branch of
     * whichever method is called.
     */
    public final int type;

    public MultiStepAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        // Type 6 is handled in the else branch; types 0, 1 and anything above 10 match no case and
        // do nothing.
        if (this.type != 6) {
            switch (this.type) {
                case 2:
                    // The argument must be a `String[]`; its elements are joined through
                    // `TextMapper(14)` before logging.
                    ServerSettings.logger.info("Aggregated urls: " + StringUtils.join((Collection<?>) Arrays.asList((String[]) obj), new TextMapper(14)) + ".");
                    return;
                case 3:
                    ServerSettings.logger.error("Error on fetching from remote config.", new Object[]{(Throwable) obj});
                    return;
                case 4:
                    Analytics.trackEvent("Update_Click");
                    return;
                case 5:
                    // Relies on constant order: ordinals 0 and 1 send `Update_Start` with true, 2
                    // sends `Update_Cancel`, 3 sends `Update_Start` with false, and any later
                    // ordinal is ignored, so reordering `UpdateState` changes which event is
                    // tracked.
                    int ordinal = ((UpdateState) obj).ordinal();
                    if (ordinal == 0 || ordinal == 1) {
                        Analytics.trackEventWithProperties("Update_Start", new UpdateEventProperties(true, 0));
                        return;
                    } else if (ordinal == 2) {
                        Analytics.trackEvent("Update_Cancel");
                        return;
                    } else if (ordinal != 3) {
                        return;
                    } else {
                        Analytics.trackEventWithProperties("Update_Start", new UpdateEventProperties(false, 0));
                        return;
                    }
                case 7:
                    ConnectionManager.logger.i("Connecting thread started.");
                    return;
                case 8:
                    DeviceCheck.logger.warn("Error while check is rooted", (Throwable) obj);
                    return;
                case 9:
                    DeviceCheck.logger.warn("Error while check is emulator", (Throwable) obj);
                    return;
                case 10:
                    OrderStatusUpdater.logger.logError("Geocoding error on change order status.", (Throwable) obj);
                    return;
            }
        } else {
            // Type 6 reports a failed update as `Update_Fail` with properties (false, 1).
            Analytics.trackEventWithProperties("Update_Fail", new UpdateEventProperties(false, 1));
        }
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Read up front because cases 21 and 25 return this shared instance instead of their
        // input.
        Event event = Event.INSTANCE;
        switch (this.type) {
            case 0:
                return io.reactivex.rxjava3.internal.operators.completable.i_2.t;
            case 1:
                // Cases 1 to 3 wrap a value that must be non-null, since `Optional.of(null)`
                // throws a `NullPointerException`.
                return Optional.of((String) obj);
            case 2:
                return Optional.of((ServiceEventMessage) obj);
            case 3:
                return Optional.of((TripSummary) obj);
            case 4:
                // Cases 4, 8 and 10 pass the input through unchanged; the cast only checks that it
                // is an `Optional`.
                return (Optional) obj;
            case 5:
                // An empty `Optional` stays empty; a present value is mapped by
                // `OptionalMapper(27)`.
                return ((Optional) obj).map(new OptionalMapper(27));
            case 6:
                Optional optional = (Optional) obj;
                Objects.requireNonNull(optional, "optional is null");
                // A present value is mapped through `DispatchFunction(28)`; an empty one falls
                // back to `ActionSupplier(11)`. Either result is cast to `n_2`.
                return (n_2) optional.map(new DispatchFunction(28)).orElseGet(new ActionSupplier(11));
            case 7:
                return ((DriverProfile) obj).rating;
            case 8:
                return (Optional) obj;
            case 9:
                ArrayList arrayList = ((ScheduledJobsTabsHolder) obj).tabs;
                // Null tabs yield `x_2.t` instead of handing null to `n_2.v`.
                return arrayList != null ? n_2.v(arrayList) : x_2.t;
            case 10:
                return (Optional) obj;
            case 11:
                return ((v_2) obj).s();
            case 12:
                return ((v_2) obj).s();
            case 13:
                return Collections.emptyList();
            case 14:
                // Builds a new list of the elements that `FilterPredicate(7)` accepts and leaves
                // the input list untouched.
                return (List) ((List) obj).stream().filter(new FilterPredicate(7)).collect(Collectors.toList());
            case 15:
                ArrayList orders = ((OrderListResponse) obj).orders;
                // Counts null orders as zero, so a null list gives false and a list of 3 orders
                // gives true.
                return Boolean.valueOf((orders == null ? 0 : orders.size()) > 0);
            case 16:
                return ((OrderListResponse) obj).orders;
            case 17:
                return ((OrderListResponse) obj).orders;
            case 18:
                // An empty `Optional` makes this throw whatever `EventSupplier(5)` supplies
                // instead of returning null.
                return (String) ((Optional) obj).orElseThrow(new EventSupplier(5));
            case 19:
                List list = ((ItemListResponse) obj).items;
                // Substitutes an empty list so that downstream code never receives a null items
                // list.
                if (list == null) {
                    return Collections.emptyList();
                }
                return list;
            case 20:
                // An empty `Optional` counts as false.
                return (Boolean) ((Optional) obj).orElse(Boolean.FALSE);
            case 21: {
                TimeUnit unit = Timeouts.timeUnit;
                // Cases 21 and 22 ignore their input and return a constant.
                return event;
            }
            case 22: {
                TimeUnit unit = Timeouts.timeUnit;
                return Boolean.TRUE;
            }
            case 23:
                Collection collection = (Collection) obj;
                // An empty collection takes the `i_2.j()` branch; otherwise the whole collection
                // goes to `i_2.m`.
                if (collection.isEmpty()) {
                    return io.reactivex.rxjava3.core.i_2.j();
                }
                return io.reactivex.rxjava3.core.i_2.m(collection);
            case 24:
                // Collects into a `Set`, so equal elements collapse into one and the input order
                // is not kept.
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(8)).collect(Collectors.toSet());
            case 25:
                return event;
            case 26:
                return (Collection) obj;
            case 27:
                // Uses `anyMatch`, so an empty collection gives false.
                return Boolean.valueOf(((Collection) obj).stream().anyMatch(new FilterPredicate(9)));
            case 28:
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(10)).collect(Collectors.toSet());
            default:
                // Covers type 29 and every other unlisted type, keeping order and duplicates by
                // collecting into a `List`.
                return (Collection) ((Collection) obj).stream().filter(new FilterPredicate(11)).collect(Collectors.toList());
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ChainNode node = (ChainNode) obj;
                ChainNode next = (ChainNode) obj2;
                // Links the two nodes and returns the second, so reducing A, B, C sets A.next = B
                // and B.next = C and yields C.
                node.next = next;
                return next;
            case 1:
                Map map = (Map) obj;
                // An empty `Optional` leaves the entry's second value null.
                String str = (String) ((Optional) obj2).orElse(null);
                return new KeyValueEntry(map, str);
            case 2:
                return new KeyValueEntry((List) obj, (Long) obj2);
            case 3:
                KeyValueEntry keyValueEntry = (KeyValueEntry) obj;
                Event event = (Event) obj2;
                // Returns the first argument unchanged; the second argument is only cast, never
                // read.
                return keyValueEntry;
            case 4:
                return new ValuePair((Optional) obj, (List) obj2);
            case 5:
                Event event2 = (Event) obj;
                // Ignores the event; an empty `Optional` gives a null payload.
                return new ProfileActionEvent(ProfileAction.CONFIRM_DELETE_PROFILE, ((Optional) obj2).orElse(null));
            case 6:
                LocationAccumulator accumulator = (LocationAccumulator) obj;
                Location location = (Location) obj2;
                // A `lastTime` of 0 marks that no fix has been seen yet, so the first fix only
                // records its time and adds no gap.
                long previousTime = accumulator.lastTime;
                AccuracyStats stats = accumulator.summary;
                // Gaps longer than 10 s between fixes (beyond the expected 1 s) are accumulated.
                if (previousTime != 0) {
                    // Example: with `lastTime` 1000 and a fix at 13000, the gap is 11000, which is
                    // above 10000 and is added in full. A fix at 11500 gives 9500 and is not
                    // counted. An out-of-order fix gives a negative gap that is never added.
                    long gap = (location.time - accumulator.lastTime) - 1000;
                    if (gap > 10000) {
                        stats.gapTime += gap;
                    }
                }
                // Updated after the gap check and whether or not the gap was counted, so each gap
                // is measured from the immediately preceding fix.
                accumulator.lastTime = location.time;
                float accuracy = location.radius;
                // Bounds are strict: a radius of 99.9 counts in `under100`, 100 in `under500`,
                // 999.9 in `under1000`, and 1000 or more in `over1000`.
                if (accuracy < 100.0f) {
                    stats.under100++;
                } else if (accuracy < 500.0f) {
                    stats.under500++;
                } else if (accuracy < 1000.0f) {
                    stats.under1000++;
                } else {
                    stats.over1000++;
                }
                // Returns the same mutated accumulator, so it serves as the running seed when
                // fixes are folded one by one.
                return accumulator;
            case 7:
                ConnectionState connectionState = (ConnectionState) obj;
                Collection collection = (Collection) obj2;
                // While the state is `BUSY` the collection is replaced by an empty list; every
                // other state passes it through.
                if (connectionState == ConnectionState.BUSY) {
                    return Collections.emptyList();
                }
                return collection;
            case 8:
                DriverProfile2 driverProfile2 = (DriverProfile2) obj;
                Boolean bool = (Boolean) obj2;
                // Returns the profile; the `Boolean` is cast but not otherwise used.
                return driverProfile2;
            case 9:
                return new ValuePair((Collection) obj, (Collection) obj2);
            case 10:
                // Both values are unboxed, so a null `Long` throws a `NullPointerException`.
                return Long.valueOf(Math.min(((Long) obj).longValue(), ((Long) obj2).longValue()));
            default:
                // Type 11 and every other unlisted type pair the two collections as in case 9.
                return new ValuePair((Collection) obj, (Collection) obj2);
        }
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = false;
        // Shared by cases 8, 13 and 14, which compare a trip's status against it.
        OrderStatus orderStatus = OrderStatus.TRANSFERRING;
        switch (this.type) {
            case 0:
                // Passes only records whose state is not marked deleted.
                return !((StoreRecord) obj).state.deleted;
            case 1:
                return ErrorChecks.isRetryable((Throwable) obj);
            case 2:
                return ErrorChecks.isRetryable((Throwable) obj);
            case 3:
                return OrderFilters.isCompleted(((ScheduledTripPresenter) obj).getStatus());
            case 4:
                // Unboxes the value, so a null `Boolean` throws instead of failing the test.
                return ((Boolean) obj).booleanValue();
            case 5:
                // Case 5 keeps only mock locations; case 9 below keeps only real ones.
                return ((Location) obj).mock;
            case 6:
                if (((GeoSpan) obj) == GeoSpan.LOCATION_PROVIDERS) {
                    z = true;
                }
                return z;
            case 7:
                if (((GeoSpan) obj) == GeoSpan.NETWORK_CONNECTION_CHANGED) {
                    z = true;
                }
                return z;
            case 8:
                if (((ScheduledTripPresenter) obj).getStatus() == orderStatus) {
                    z = true;
                }
                return z;
            case 9:
                return !((Location) obj).mock;
            case 10:
                ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) obj;
                if (OrderFilters.isInProgress(scheduledTripPresenter.getStatus()) || OrderFilters.isWaiting(scheduledTripPresenter.getStatus())) {
                    z = true;
                }
                return z;
            case 11:
                KeyValueEntry keyValueEntry = (KeyValueEntry) obj;
                // Passes only entries whose key and value are both non-null.
                if (!(keyValueEntry.key == null || keyValueEntry.value == null)) {
                    z = true;
                }
                return z;
            case 12:
                return ((ActiveTripPresenter) obj).isReady();
            case 13:
                ScheduledTripPresenter scheduledTripPresenter2 = (ScheduledTripPresenter) obj;
                // Passes trips that are either `ARRIVED` or `TRANSFERRING`.
                if (scheduledTripPresenter2.getStatus() == OrderStatus.ARRIVED || scheduledTripPresenter2.getStatus() == orderStatus) {
                    z = true;
                }
                return z;
            case 14:
                if (((ScheduledTripPresenter) obj).getStatus() == orderStatus) {
                    z = true;
                }
                return z;
            case 15:
                JobItem jobItem = (JobItem) obj;
                // Passes jobs that are neither accepted nor declined; case 17 applies the same
                // rule to offers.
                if (!jobItem.accepted && !jobItem.declined) {
                    z = true;
                }
                return z;
            case 16:
                return ((JobItem) obj).accepted;
            case 17:
                OfferItem offerItem = (OfferItem) obj;
                if (!offerItem.accepted && !offerItem.declined) {
                    z = true;
                }
                return z;
            default:
                // Type 18 and any unlisted type treat the input as an `OfferItem` and pass it when
                // accepted.
                return ((OfferItem) obj).accepted;
        }
    }

    @Override
    public final Object create(j3_2 j3_2) {
        switch (this.type) {
            case 0:
                return AbtRegistrar.a(j3_2);
            case 1:
                // Cases 1 to 3 ignore the container argument and return the value held in a
                // registrar field.
                return ExecutorsRegistrar.a.get();
            case 2:
                return ExecutorsRegistrar.c.get();
            case 3:
                return ExecutorsRegistrar.b.get();
            case 4:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                // Returns the main executor singleton; the registrar field read just before it is
                // not used.
                return MainExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(j3_2);
            case 6:
                return FirebaseInstallationsRegistrar.a(j3_2);
            case 7:
                return FirebaseMessagingRegistrar.a(j3_2);
            default:
                // The default case serves type 8 and any unlisted type, pairing the container's
                // `LibraryInfo` set with the process-wide registry.
                Set set = j3_2.m(LibraryInfo.class);
                // Lazily creates the shared registry with double-checked locking.
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // Read again under the lock so that two threads that both saw null create
                        // only one registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentBuilder(set, registry);
        }
    }
}
