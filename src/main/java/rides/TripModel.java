/*
 * Defines the four values a trip screen reads; TripModelBase gives every one of them a body.
 */
package rides;

import app.messages2.OrderStatus;
import messages.EntityId;
import messages.Money;

/**
 * A trip as the screens read it: its id, its status, and what it costs the passenger and the
 * driver (a driver fee, when there is one, is shown instead of the cost).
 */
public interface TripModel {
    EntityId getId();

    OrderStatus getStatus();

    Money getCost();

    Money getDriverFee();
}
