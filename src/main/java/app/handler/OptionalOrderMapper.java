/*
 * Turns an Optional into a sent order request. It builds an OrderRequest from the stored order id
 * and sequence, and copies the Optional's value in as the address when one is present. It then
 * returns whatever the controller's sendMessage gives for that request, so an empty Optional sends
 * a request with no address.
 */
package app.handler;

import app.messages2.OrderRequest;

import channel.MessageChannel;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import messages.EntityId;

public final class OptionalOrderMapper implements Function {
  public final OrderChannelController service;
  public final EntityId orderId;
  public final int sequence;

  public OptionalOrderMapper(OrderChannelController service, EntityId orderId, int sequence) {
    this.service = service;
    this.orderId = orderId;
    this.sequence = sequence;
  }

  @Override
  public final Object apply(Object o) {
    Optional source = (Optional) o;
    MessageChannel $service = this.service;
    Integer $sequence = this.sequence;
    EntityId $orderId = this.orderId;
    OrderRequest request = new OrderRequest($orderId, $sequence);
    source.ifPresent(new OrderConsumer(request, 0));
    return $service.sendMessage(request);
  }
}
