/*
 * Consumes the three order streams that ActiveOrderController subscribes to and decides, per
 * order, whether to clear its notification now, store a DeferredAction built from the controller
 * and the order, or do nothing. Kind 0 handles new offers by dispatch state, kind 1 handles job
 * updates by order status, and other kinds handle removals by dropping the order's deferred
 * action. The order id as a string is the key passed to clearNotification. Once an order's
 * deferredAction field is set, later offers and updates leave it unchanged until a removal nulls
 * it.
 */
package app.driver;

import orders.OrderFilters;
import io.reactivex.rxjava3.functions.Consumer;
import messages.EntityId;
import orders.DispatchState;
import rides.TripModelBase;
import app.messages2.OrderStatus;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;
import v4.DeferredAction;

public final class OrderEventConsumer implements Consumer {
    public final int kind;
    public final ActiveOrderController controller;

    public OrderEventConsumer(final ActiveOrderController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final ActiveOrderController controller = this.controller;
        switch (kind) {
            default: {
                final TripModelBase presenter = (ScheduledTripPresenter)o;
                controller.getClass();
                // Drops any pending deferred action so later updates can defer or clear again.
                if (presenter.deferredAction != null) {
                    presenter.deferredAction = null;
                }
                break;
            }
            case 1: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o;
                controller.getClass();
                // Orders without an id are ignored.
                final EntityId paymentAccount = scheduledTripPresenter.getOrderId();
                if (paymentAccount != null) {
                    final OrderStatus status = scheduledTripPresenter.getStatus();
                    final String notificationKey = paymentAccount.toString();
                    // A finished order, paid or unpaid, has its notification cleared at once,
                    // whatever its deferred state.
                    if (status == OrderStatus.FINISHED_PAID || status == OrderStatus.FINISHED_UNPAID) {
                        controller.clearNotification(notificationKey);
                        break;
                    }
                    if (OrderFilters.isInProgress(status)) {
                        // For an in-progress order, an existing deferred action wins, an active
                        // order is cleared now, and otherwise a new DeferredAction is stored. For
                        // example, an inactive order gets an action on its first update, and a
                        // second update finds it set and changes nothing.
                        final DeferredAction pending = scheduledTripPresenter.deferredAction;
                        if (pending != null) {
                            break;
                        }
                        if (scheduledTripPresenter.active) {
                            controller.clearNotification(notificationKey);
                            break;
                        }
                        final DeferredAction action = new DeferredAction(controller, notificationKey, scheduledTripPresenter, 10);
                        if (pending == null) {
                            scheduledTripPresenter.deferredAction = action;
                            break;
                        }
                        break;
                    }
                }
                // Other statuses leave both the notification and the deferred action as they are.
                break;
            }
            case 0: {
                final ActiveTripPresenter activeTripPresenter = (ActiveTripPresenter)o;
                controller.getClass();
                final DispatchState dispatchState = activeTripPresenter.dispatchState;
                final EntityId paymentAccount = activeTripPresenter.getOrderId();
                // Offers with no dispatch state or no order id are skipped.
                if (dispatchState == null || paymentAccount == null) {
                    break;
                }
                // Ordinals 1, 2 and 4 defer or clear the same way as in-progress updates, ordinal
                // 3 clears at once, and any other ordinal, including 0, does nothing.
                final int ordinal = dispatchState.ordinal();
                if (ordinal == 1 || ordinal == 2) {
                    final String notificationKey = paymentAccount.toString();
                    final DeferredAction pending = activeTripPresenter.deferredAction;
                    if (pending != null) {
                        break;
                    }
                    if (activeTripPresenter.active) {
                        controller.clearNotification(notificationKey);
                        break;
                    }
                    final DeferredAction action = new DeferredAction(controller, notificationKey, activeTripPresenter, 10);
                    if (pending == null) {
                        activeTripPresenter.deferredAction = action;
                        break;
                    }
                    break;
                }
                else if (ordinal != 4) {
                    if (ordinal != 3) {
                        break;
                    }
                    // Clears without looking at the deferred action or the active flag.
                    controller.clearNotification(paymentAccount.toString());
                    break;
                }
                else {
                    // Ordinal 4 runs the same steps as ordinals 1 and 2.
                    final String notificationKey = paymentAccount.toString();
                    final DeferredAction pending = activeTripPresenter.deferredAction;
                    if (pending != null) {
                        break;
                    }
                    if (activeTripPresenter.active) {
                        controller.clearNotification(notificationKey);
                        break;
                    }
                    final DeferredAction action = new DeferredAction(controller, notificationKey, activeTripPresenter, 10);
                    if (pending == null) {
                        activeTripPresenter.deferredAction = action;
                        break;
                    }
                    break;
                }
            }
        }
    }
}
