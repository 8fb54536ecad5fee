/*
 * Sort key that negates each timestamp, so an ascending sort puts the newest first.
 */
package app.chat;

import java.util.function.ToLongFunction;

public final class ReverseTimestampKey implements ToLongFunction<RecipientItem> {

  @Override
  public final long applyAsLong(RecipientItem item) {
    return -item.timestamp;
  }
}
