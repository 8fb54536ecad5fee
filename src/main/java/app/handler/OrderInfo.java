/*
 * Records one status change sent for an order: the order id, the new status, the send time and
 * whether the controller was connected at that moment. answeredAt is the only mutable field and
 * stays 0 until something sets it.
 */
package app.handler;

import app.messages2.OrderStatus;

import app.update.OrderUpdate;

import messages.EntityId;

public final class OrderInfo {
  public final OrderUpdate owner;
  public final EntityId orderId;
  public final OrderStatus orderStatus;
  public final long sentAt;
  public final boolean connectedOnSent;
  public long answeredAt;

  public OrderInfo(OrderUpdate owner, EntityId orderId, OrderStatus orderStatus, long sentAt) {
    this.owner = owner;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.sentAt = sentAt;
    // Requires owner.context to be an OrderChannelController; the connection state is captured
    // once, at construction.
    this.connectedOnSent = ((OrderChannelController) owner.context).isConnected();
  }

  @Override
  public final String toString() {
    // Duration treats the times as milliseconds: sentAt 1000 and answeredAt 3500 print as 2.5 s.
    // While answeredAt is still 0, the duration comes out negative.
    return "OrderInfo{" +
        "orderId=" + orderId +
        ", orderStatus=" + orderStatus +
        ", sentAt=" + sentAt +
        ", connectedOnSent=" + connectedOnSent +
        ", answeredAt=" + answeredAt +
        ", duration = " + ((answeredAt - sentAt) / 1000.0) + " s" +
        '}';
  }
}
