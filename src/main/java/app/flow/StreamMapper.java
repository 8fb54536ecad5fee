/*
 * Function that forwards a payload to one of OrderController's h_2 fields and always answers
 * Boolean.TRUE. Kind 0 sends OrderDetails to orderEvents, kind 1 sends CancelDetails to
 * cancelEvents, and any other kind sends RefundDetails to refundEvents. OrderController registers
 * kinds 0, 1 and 2 under keys 403, 602 and 250.
 */
package app.flow;

import java.util.function.Function;

import app.messages2.CancelDetails;
import app.messages2.OrderDetails;
import app.messages2.RefundDetails;

public final class StreamMapper implements Function
{
    public final OrderController owner;
    public final int kind;

    public StreamMapper(OrderController orderController, int n) {
        this.kind = n;
        this.owner = orderController;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        OrderController controller = this.owner;
        // The cast runs before onNext, so a payload of the wrong type throws ClassCastException
        // and nothing is forwarded.
        switch (n) {
            case 0: {
                OrderDetails orderDetails = (OrderDetails)object;
                controller.orderEvents.onNext(orderDetails);
                // TRUE is returned whenever onNext completes without throwing.
                return Boolean.TRUE;
            }
            case 1: {
                CancelDetails cancelDetails = (CancelDetails)object;
                controller.cancelEvents.onNext(cancelDetails);
                return Boolean.TRUE;
            }
            default: {
                // Reached by kind 2 and by any other value besides 0 and 1.
                RefundDetails refundDetails = (RefundDetails)object;
                controller.refundEvents.onNext(refundDetails);
                return Boolean.TRUE;
            }
        }
    }

    /**
     * As with andThen, each branch delegates to the default compose unchanged.
     */
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);
            }
        }
    }
}
