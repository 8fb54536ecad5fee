/*
 * Runs as an Rx action that stamps an order's info with the time its answer arrived, read from a
 * clock.
 */
package ordertracking;

import app.handler.OrderChannelController;
import app.handler.OrderInfo;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 2: records when a timed status send was answered.
 */
public final class OrderInfoAction implements Action {
    public final int kind;
    public final OrderInfo info;

    public OrderInfoAction(int kind, OrderInfo info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void run() {
        // info.owner.context must be an OrderChannelController, or the cast fails before
        // answeredAt is set.
        info.answeredAt = ((OrderChannelController) info.owner.context).clock.now();
    }
}
