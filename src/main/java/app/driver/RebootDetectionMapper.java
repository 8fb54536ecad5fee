/*
 * Maps driver events and trip presenters into streams handled by CallbackDispatcher, using
 * OrderTracker's pending ids, its start time, its tracker value and a Clock. Kind 0 pairs one
 * event type with the tracker's pending ids. Other kinds compare the time of a trip's TRANSFERRING
 * step with the current and tracked times to decide whether to emit app-restored and device-reboot
 * events for that trip.
 */
package app.driver;

import app.handlers.CallbackDispatcher;
import app.core.Clock;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import protocol.DriverEventType;
import app.messages2.OrderStatus;
import orders.TripStep;
import app.trip.ScheduledTripPresenter;

public final class RebootDetectionMapper implements Function {
    public final int kind;
    public final OrderTracker orderTracker;
    public final Clock clock;

    public RebootDetectionMapper(final OrderTracker orderTracker, final Clock clock, final int kind) {
        this.kind = kind;
        this.orderTracker = orderTracker;
        this.clock = clock;
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final Clock clock = this.clock;
        final OrderTracker orderTracker = this.orderTracker;
        final Object o2 = o;
        switch (kind) {
            case 0: {
                final DriverEventType eventType = (DriverEventType)o2;
                final Observable pendingAccounts = Observable.v(orderTracker.pending);
                final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(eventType, 13, clock);
                return new u0_2(pendingAccounts, callbackDispatcher, 0);
            }
            default: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o2;
                // The tracker must supply a Long; unboxing throws if it gives null.
                final long elapsed = (Long)orderTracker.tracker.get();
                final long now = clock.now();
                final TripStep step = scheduledTripPresenter.findStepByStatus(OrderStatus.TRANSFERRING, true);
                // transferredAt is null when there is no TRANSFERRING step. Neither check below
                // then emits an event.
                final Long transferredAt = step != null ? step.time : null;
                Maybe restored;
                // Emits restored when more time has passed since the transfer than between
                // startTime and the tracked value. For example, transferredAt 1,000, now 9,000,
                // elapsed 5,000 and startTime 2,000 give 8,000 > 3,000, so APP_RESTORED_DETECTED
                // is emitted.
                if (transferredAt != null && now - transferredAt > elapsed - orderTracker.startTime) {
                    restored = Maybe.m(DriverEventType.APP_RESTORED_DETECTED);
                }
                else {
                    restored = Maybe.j();
                }
                Maybe reboot;
                // Emits reboot when now minus elapsed is later than the transfer. With the same
                // numbers, 4,000 > 1,000, so DEVICE_REBOOT_DETECTED is emitted too; a
                // transferredAt of 6,000 would give neither event.
                if (transferredAt != null && now - elapsed > transferredAt) {
                    reboot = Maybe.m(DriverEventType.DEVICE_REBOOT_DETECTED);
                }
                else {
                    reboot = Maybe.j();
                }
                final Observable events = Observable.y(restored.r(), reboot.r());
                final CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(scheduledTripPresenter, 14, clock);
                return new u0_2(events, callbackDispatcher2, 0);
            }
        }
    }
}
