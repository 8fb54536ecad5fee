/*
 * Chat list entry that is compared in two steps. isSameItem matches owner keys with equals, and
 * isSameContent also requires the label (through StringUtils.equalsSafe), the timestamp and the
 * mine flag to match. The mine flag selects the MY or RECIPIENT view type. Both comparisons cast
 * their argument, so any other ListEntry type throws ClassCastException.
 */
package app.chat;

import app.key.ItemKey;
import app.list.ListEntry;
import util.StringUtils;

public final class RecipientItem implements ListEntry {

  public final ItemKey owner;
  public final String label;
  public final long timestamp;
  public final boolean mine;

  public RecipientItem(ItemKey key, String label, long timestamp, boolean mine) {
    this.owner = key;
    this.label = label;
    this.timestamp = timestamp;
    this.mine = mine;
  }

  @Override
  public final boolean isSameItem(ListEntry listEntry) {
    RecipientItem recipientItem = (RecipientItem) listEntry;
    return owner.equals(recipientItem.owner);
  }

  @Override
  public final boolean isSameContent(ListEntry listEntry) {
    RecipientItem recipientItem = (RecipientItem) listEntry;
    return StringUtils.equalsSafe(label, recipientItem.label) &&
        timestamp == recipientItem.timestamp && mine == recipientItem.mine;
  }

  @Override
  public final Object getViewType() {
    return mine ? MessageSide.MY : MessageSide.RECIPIENT;
  }
}
