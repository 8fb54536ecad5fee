/*
 * Callbacks for the order presenter. As functions they pass events through or replace a result; as
 * consumers they log a failed load or show a reloaded trip. The interface used and the kind
 * together pick the case.
 */
package app.dispatch;

import app.log.BaseLogger;
import app.trip.TripState;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import properties.OrderProperty;

/**
 * OrderPresenter's callbacks, chosen by kind and by the form they are passed in. As functions: 0
 * hands the channel's events on as they are, 1 turns an accepted call-back request into the
 * (completed) step after it. As consumers: 0 logs a failed order load, 1 shows the reloaded trip.
 */
public final class OrderCallback implements Function, Consumer {
    public final OrderPresenter presenter;
    public final int kind;

    public OrderCallback(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return value;
            default:
                // Every kind but 0 ignores the value and returns the same i_2.t instance.
                return io.reactivex.rxjava3.internal.operators.completable.i_2.t;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // The value must be a Throwable; it is logged through the presenter's source, which
            // must be a BaseLogger.
            case 0:
                ((BaseLogger) presenter.source).error("Error on loading order", (Throwable) value);
                return;
            default:
                Optional trip = (Optional) value;
                // An order the channel does not know keeps the trip shown.
                if (trip.isPresent()) {
                    // The view is replaced before SHOW_ORDER_DATA is set, so both hold the same
                    // trip, and the trip must be a TripState.
                    presenter.view = trip.get();
                    presenter.setProperty(OrderProperty.SHOW_ORDER_DATA, (TripState) trip.get());
                }
        }
    }
}
