/*
 * Acts on one OrderRequest. Mode 0 puts a given Address2 on the request, as OptionalOrderMapper
 * uses it for a present address. Any other mode writes the request's fields to a StringSink with
 * default print options.
 */
package app.handler;

import app.messages2.OrderRequest;

import java.util.function.Consumer;

import messages.Address2;

import printing.PrintOptions;

import text.StringSink;

public final class OrderConsumer implements Consumer {
  // 0 stores the address on the request, any other value writes the request to a sink
  public final int mode;
  public final OrderRequest target;

  public OrderConsumer(OrderRequest target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void accept(Object t) {
    int m = mode;
    OrderRequest target = this.target;
    switch (m) {
      case 0:
        target.address = (Address2) t;
        break;
      default:
        target.appendFields((StringSink) t, PrintOptions.DEFAULT);
        break;
    }
  }

  /**
   * Both branches keep the interface's default chaining, so andThen behaves the same in every
   * mode.
   */
  @Override
  public final Consumer andThen(Consumer consumer) {
    switch (mode) {
      case 0:
        return Consumer.super.andThen(consumer);
      default:
        return Consumer.super.andThen(consumer);
    }
  }
}
