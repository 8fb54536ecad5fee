/*
 * Builds two reactive subscriptions in onStart over session state events, order events and job
 * updates, and hands their results to OrderChannelHandler on the order channel. The first combines
 * two LocationStatusMapper branches of the state events with timed order events mapped by
 * EventMapper, passes these and the job updates through RebootDetectionMapper, and gives errors to
 * OrderStatusFilter. The second runs job updates through OrderStatusFilter and
 * OrderPipelineFunction before handing the result on. Both subscriptions go into disposables, the
 * container that onStop calls f on.
 */
package app.driver;

import android.os.SystemClock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.d_2;
import io.reactivex.rxjava3.internal.operators.observable.e0_2;
import io.reactivex.rxjava3.internal.operators.observable.t1_2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.internal.operators.observable.x_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.Objects;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import services.AvailabilityQuery;
import app.core.Clock;
import app.handler.OrderChannelController;
import app.handler.OrderChannelHandler;
import app.handler.OrderPipelineFunction;
import app.log.BaseLogger;
import app.rx.RxJavaUtils;
import scope.ScopeFactory;
import common.LocationSettingsHolder;
import app.session4.RouterPlugin;
import app.statistics.StatisticsRepository;
import app.subjects.MultiStepAdapter;

public final class OrderTracker implements RouterPlugin {
    public final BaseLogger log = BaseLogger.forClass(OrderTracker.class);
    public final CompositeDisposable disposables;
    /**
     * Elapsed-realtime value taken at construction, which counts time since boot rather than
     * wall-clock time.
     */
    public final long startTime;

    public final DriverStateSupplier tracker;
    public final HashSet pending;

    public OrderTracker(ScopeFactory fragmentFactory) {
        this.disposables = new CompositeDisposable();
        this.pending = new HashSet<>();
        this.tracker = new DriverStateSupplier(0, fragmentFactory);
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStop(LocationSettingsHolder session) {
        this.disposables.f();
    }

    @Override
    public void onStart(LocationSettingsHolder session) {

        // Every source below is read from the session at each start, so a restart picks up the new
        // session's streams.
        AvailabilityQuery store = session.availabilityQuery();
        OrderChannelController orderSession = session.orderChannel;
        Clock lifecycle = orderSession.clock;

        Scheduler scheduler = session.scheduler();

        StatisticsRepository statisticsStore = (StatisticsRepository) orderSession.userSourceProvider.get();

        // state events, selected and mapped two ways, then merged
        h_2 stateEvents = session.stateEvents;
        // MultiStepAdapter 6 with LocationStatusMapper 0 forms one branch and 7 with 1 the other;
        // both mappers share the availability store.
        Observable stopLeft = new u0_2(
                new y_2(stateEvents, new MultiStepAdapter(6), 0),
                new LocationStatusMapper(store, 0), 0).l();
        Observable stopRight = new u0_2(
                new y_2(stateEvents, new MultiStepAdapter(7), 0),
                new LocationStatusMapper(store, 1), 0).l();
        Observable stops = Observable.y(stopLeft, stopRight);

        // order events, timed over 5 seconds and delivered on the session scheduler
        h_2 orderEvents = session.orderEvents;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timerScheduler = Schedulers.a;
        // Checking the unit and timer scheduler up front makes a missing one fail here with a
        // named NullPointerException.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        Observable orders = new t1_2(
                new y_2(orderEvents, new MultiStepAdapter(5), 0),
                5L, unit, timerScheduler, 1).z(scheduler);
        // EventMapper 0 maps the timed order events before they join the two state branches.
        u0_2 mappedOrders = new u0_2(orders, new EventMapper(0), 0);

        // RebootDetectionMapper 0 and 1 both get this tracker and the session clock; 0 handles the
        // combined state and order stream and 1 the job updates.
        Observable statusChanges = Observable.y(stops, mappedOrders)
                .q(new RebootDetectionMapper(this, lifecycle, 0));

        // Values go to OrderChannelHandler 2, and OrderStatusFilter 0 is the error consumer, so a
        // failure ends this subscription after the filter has seen it.
        Disposable statusTrack = Observable.y(statusChanges,
                        new y_2(statisticsStore.jobUpdates(), new MultiStepAdapter(8), 0)
                                .q(new RebootDetectionMapper(this, lifecycle, 1)))
                .subscribe(
                        new OrderChannelHandler(orderSession, 2),
                        new OrderStatusFilter(this, 0)
                );

        // job updates run through the pipeline; errors go to the filter, results are handed on
        y_2 jobUpdates = new y_2(statisticsStore.jobUpdates(), new MultiStepAdapter(8), 0);
        // statisticsStore.jobUpdates is called again instead of sharing the first chain's stream;
        // OrderStatusFilter 0 is also passed to y_2 here, and variant 2 comes after it.
        Observable filteredJobs = new y_2(jobUpdates, new OrderStatusFilter(this, 0), 0)
                .o(new OrderStatusFilter(this, 2));
        // OrderPipelineFunction receives the tracker, repository, availability store and the raw
        // order events, plus the id 2.
        OrderPipelineFunction pipeline = new OrderPipelineFunction(this, statisticsStore, store, orderEvents, 2);
        Observable pipelined = new e0_2(2, filteredJobs, pipeline, false)
                .o(new OrderStatusFilter(this, 3));
        // Only the second slot holds a real handler, OrderStatusFilter 1; the other three are the
        // shared EMPTY_ constants from RxJavaUtils.
        Observable guarded = pipelined.n(
                RxJavaUtils.EMPTY_CONSUMER,
                new OrderStatusFilter(this, 1),
                RxJavaUtils.EMPTY_ACTION,
                RxJavaUtils.EMPTY_ACTION
        );
        // Results end in OrderChannelHandler 3 on the same order channel as the first
        // subscription.
        Disposable completionTrack = new u0_2(guarded, new d_2(x_2.t), 1)
                .subscribe(new OrderChannelHandler(orderSession, 3));

        disposables.e(statusTrack, completionTrack);
    }
}
