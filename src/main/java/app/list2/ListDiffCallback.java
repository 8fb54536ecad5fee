/*
 * Compares an old list held by a source object with a new list for a ListDiff, choosing how to
 * read both by mode. Mode 0 reads the items of a SwitchProperty, mode 1 the items of an ItemGroup,
 * and mode 2 the ItemGroup entries of a GroupList against new elements that are KeyValueEntry
 * objects keyed by a ListItem. Each constructor passes the old list to ListDiff and records the
 * mode; areItemsTheSame asks isSameItem and areContentsTheSame asks isSameContent of the same pair
 * of elements.
 */
package app.list2;

import app.core.KeyValueEntry;
import app.diff.ListDiff;
import app.fid.GroupList;
import app.list.ListItem;
import app.properties.SwitchProperty;

import java.util.AbstractList;
import java.util.List;

public final class ListDiffCallback extends ListDiff {
    public final Object source;
    public final List newList;
    /**
     * Must match the runtime type of source, since each branch casts source and the list elements;
     * a mismatch fails with ClassCastException.
     */
    public int mode = 0;

    public ListDiffCallback(SwitchProperty source, AbstractList second) {
        this(source, second, 0);
        mode = 0;
    }

    /**
     * The trailing int argument of this and the other three-argument constructors is ignored; each
     * ends with the same mode as its two-argument form.
     */
    public ListDiffCallback(SwitchProperty source, AbstractList second, int dummy) {
        super(source.items, second);
        this.source = source;
        this.newList = second;
    }

    public ListDiffCallback(ItemGroup source, List second) {
        super(source.items, second);
        mode = 1;
        this.source = source;
        this.newList = second;
    }

    public ListDiffCallback(ItemGroup source, List second, int dummy) {
        this(source, second);
        mode = 1;
    }

    public ListDiffCallback(GroupList source, List second) {
        super((List) source.entries, second);
        mode = 2;
        this.source = source;
        this.newList = second;
    }

    public ListDiffCallback(GroupList source, List second, int dummy) {
        this(source, second);
        mode = 2;
    }

    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                SwitchProperty property = (SwitchProperty) source;
                List oldList = property.items;
                ListItem oldItem = (ListItem) oldList.get(oldItemPosition);

                ListItem newItem = (ListItem) newList.get(newItemPosition);
                return oldItem.isSameItem(newItem);
            case 1:
                ItemGroup item = (ItemGroup) source;
                List oldList2 = item.items;
                ListItem oldItem2 = (ListItem) oldList2.get(oldItemPosition);

                ListItem newItem2 = (ListItem) newList.get(newItemPosition);
                return oldItem2.isSameItem(newItem2);
            // Reached for mode 2 and for any value other than 0 and 1; e.g. with old groups [G0,
            // G1] and new entries [E0, E1], positions (1, 0) compare G1's header with E0's key.
            default:
                GroupList cursor = (GroupList) source;
                List subList = (List) cursor.entries;
                ItemGroup block = (ItemGroup) subList.get(oldItemPosition);
                ListItem isolatedItem = block.header;

                KeyValueEntry entry = (KeyValueEntry) newList.get(newItemPosition);
                ListItem key = (ListItem) entry.key;
                return isolatedItem.isSameItem(key);
        }
    }

    /**
     * Pairs elements exactly as areItemsTheSame does, so a change to how one mode reads its lists
     * has to be made in both switches.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                SwitchProperty property = (SwitchProperty) source;
                List oldList = property.items;
                ListItem oldItem = (ListItem) oldList.get(oldItemPosition);

                ListItem newItem = (ListItem) newList.get(newItemPosition);
                return oldItem.isSameContent(newItem);
            case 1:
                ItemGroup item = (ItemGroup) source;
                List oldList2 = item.items;
                ListItem oldItem2 = (ListItem) oldList2.get(oldItemPosition);

                ListItem newItem2 = (ListItem) newList.get(newItemPosition);
                return oldItem2.isSameContent(newItem2);
            default:
                GroupList cursor = (GroupList) source;
                List subList = (List) cursor.entries;
                ItemGroup block = (ItemGroup) subList.get(oldItemPosition);
                ListItem isolatedItem = block.header;

                KeyValueEntry entry = (KeyValueEntry) newList.get(newItemPosition);
                ListItem key = (ListItem) entry.key;
                return isolatedItem.isSameContent(key);
        }
    }
}
