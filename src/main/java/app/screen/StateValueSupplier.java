/*
 * Each get() returns the presenter's linked or current trip as it is at call time, so callers see
 * later reassignments instead of a value captured earlier.
 */
package app.screen;

import java.util.function.Supplier;

public final class StateValueSupplier implements Supplier {

  // 0 supplies the linked trip, anything else the current trip.
  public final int variant;
  public final OnTheWayPresenter presenter;

  public StateValueSupplier(OnTheWayPresenter presenter, int variant) {
    this.variant = variant;
    this.presenter = presenter;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        return this.presenter.linkedTrip;
      default:
        return this.presenter.currentTrip;
    }
  }
}
