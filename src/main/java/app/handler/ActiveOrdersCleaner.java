/*
 * Keeps a TransferTracker's active and archived order sets in step with one trip card each time a
 * card is emitted. A card whose status is TRANSFERRING is added to both sets, and a card with any
 * other status is removed from both. When a removal leaves a set's backing HashSet empty, that
 * set's onEmpty hook runs. The mode picks a branch, but both branches run the same steps, so the
 * result does not depend on it.
 */
package app.handler;

import app.messages2.OrderStatus;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;

import transfer.OrderSet;
import transfer.TransferTracker;

import app.trip.ScheduledTripPresenter;

public final class ActiveOrdersCleaner implements Consumer {
  public final int mode;
  public final TransferTracker owner;

  public ActiveOrdersCleaner(TransferTracker owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void accept(Object t) {
    OrderStatus status = OrderStatus.TRANSFERRING;
    int m = mode;
    TransferTracker owner = this.owner;
    switch (m) {
      case 0:
        {
          ScheduledTripPresenter card = (ScheduledTripPresenter) t;
          owner.getClass();
          OrderStatus cardStatus = card.getStatus();
          OrderSet activeOrders = owner.activeOrders;
          // The card is kept only when its status is this exact TRANSFERRING value; any other
          // status, including null, takes the removal branch.
          if (cardStatus == status) {
            activeOrders.add(card);
            owner.archivedOrders.add(card);
          } else {
            HashSet currentTrips = activeOrders.orders;
            currentTrips.remove(card);
            // Removal works on the set's backing HashSet directly, so the emptiness check has to
            // follow here. onEmpty also runs when the card was absent and the set was already
            // empty.
            if (currentTrips.isEmpty()) {
              activeOrders.onEmpty();
            }
            OrderSet archivedOrders = owner.archivedOrders;
            HashSet archivedTrips = archivedOrders.orders;
            archivedTrips.remove(card);
            if (archivedTrips.isEmpty()) {
              archivedOrders.onEmpty();
            }
          }
          break;
        }
      default:
        {
          ScheduledTripPresenter card = (ScheduledTripPresenter) t;
          owner.getClass();
          OrderStatus cardStatus = card.getStatus();
          OrderSet activeOrders = owner.activeOrders;
          if (cardStatus == status) {
            activeOrders.add(card);
            owner.archivedOrders.add(card);
          } else {
            HashSet currentTrips = activeOrders.orders;
            currentTrips.remove(card);
            if (currentTrips.isEmpty()) {
              activeOrders.onEmpty();
            }
            OrderSet archivedOrders = owner.archivedOrders;
            HashSet archivedTrips = archivedOrders.orders;
            archivedTrips.remove(card);
            if (archivedTrips.isEmpty()) {
              archivedOrders.onEmpty();
            }
          }
          break;
        }
    }
  }
}
