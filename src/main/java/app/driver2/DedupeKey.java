/*
 * Wraps two strings as a diffable list entry: the first string decides whether two entries are the
 * same item, and the second whether that item's content is unchanged. Comparing against any other
 * DiffableItem subtype always gives false.
 */
package app.driver2;

import app.list.DiffableItem;

import util.StringUtils;

public final class DedupeKey extends DiffableItem {
    public final String firstValue;
    public final String secondValue;

    public DedupeKey(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean isContentSame(DiffableItem diffableItem) {
        if (diffableItem instanceof DedupeKey) {
            // Content equality looks only at secondValue, so two keys with different first values
            // can still count as same content.
            return StringUtils.areEqual(this.secondValue, ((DedupeKey) diffableItem).secondValue);
        }
        return false;
    }

    @Override
    public final boolean isItemSame(DiffableItem diffableItem) {
        if (diffableItem instanceof DedupeKey) {
            return StringUtils.areEqual(this.firstValue, ((DedupeKey) diffableItem).firstValue);
        }
        return false;
    }
}
