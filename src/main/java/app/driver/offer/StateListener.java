/*
 * Adapts a java.util.function.Consumer callback to the presenter, casting each value to
 * ActiveTripPresenter; kind picks the branch, and only kind 0 exists.
 */
package app.driver.offer;

import app.trip.ActiveTripPresenter;

import java.util.function.Consumer;

/**
 * The offer screen's trip listeners, chosen by kind: 0 hands each change of the trip to the
 * presenter (onTripChanged).
 */
public final class StateListener implements Consumer {
    public final DriverInstantOfferFragment presenter;
    public final int kind;

    public StateListener(DriverInstantOfferFragment presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object trip) {
        switch (kind) {
            case 0:
                presenter.onTripChanged((ActiveTripPresenter) trip);
                break;
            default:
                // Any other kind is accepted at construction and throws only when the first value
                // arrives.
                throw new IllegalStateException("no listener " + kind);
        }
    }
}
