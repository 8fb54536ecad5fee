/*
 * Runs when a channel operation completes. Mode 0 logs that new channels were enabled. Any other
 * mode clears the controller's channelsSubscription, dropping its reference to the finished
 * subscription.
 */
package app.handler;

import io.reactivex.rxjava3.functions.Action;

public final class ChannelEnableAction implements Action {
  public final int mode;
  public final OrderChannelController owner;

  public ChannelEnableAction(OrderChannelController owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int m = mode;
    OrderChannelController owner = this.owner;
    switch (m) {
      case 0:
        owner.logger.info("New channels enabled");
        break;
      default:
        owner.channelsSubscription = null;
        break;
    }
  }
}
