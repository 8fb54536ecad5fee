/*
 * Immutable section-and-index position of a list item, compared by value so it can key maps and
 * sets.
 */
package app.list;

import util.StringUtils;

public final class ListItemId {

    public final int section;
    public final int indexInSection;

    public ListItemId(int section, int indexInSection) {
        this.section = section;
        this.indexInSection = indexInSection;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListItemId that = (ListItemId) o;
        return section == that.section && indexInSection == that.indexInSection;
    }

    /**
     * Hashes exactly the two fields that equals compares, so equal ids share a hash code.
     */
    @Override public final int hashCode() { return StringUtils.hash(section, indexInSection); }

    @Override public final String toString() {
        return "ListItemId{" + "section=" + section + ", indexInSection=" + indexInSection + '}';
    }
}
