/*
 * Identifies an item by a numeric id or, when no id is set, by a TimePUID reference; equals and
 * hashCode follow the same rule, so these keys work in hash-based collections.
 */
package app.key;

import java.util.Objects;

import messages.TimePUID;

public final class ItemKey {
    public Long itemId;
    public TimePUID ref;

    public ItemKey(Long itemId) { this.itemId = itemId; }

    public ItemKey(TimePUID ref) { this.ref = ref; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || ItemKey.class != o.getClass()) return false;
        ItemKey itemKey = (ItemKey) o;

        // Keys without an item id are compared by their reference
        boolean byRef = itemId==null && itemKey.itemId==null;
        // If only one side has an id, that id is compared with null and the keys differ, even when
        // both refs match.
        return Objects.equals(byRef ? ref : itemId,
                              byRef ? itemKey.ref : itemKey.itemId);
    }

    @Override public int hashCode() {
        Long itemId = this.itemId;
        return itemId==null ? Objects.hashCode(ref) : itemId.hashCode();
    }
}
