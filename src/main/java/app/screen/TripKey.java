/*
 * Row item with three strings, compared for list diffing.
 */
package app.screen;

import app.list.DiffableItem;
import util.StringUtils;

public final class TripKey extends DiffableItem {

    public final String title;
    public final String subtitle;
    public final String code;

    public TripKey(String title, String subtitle, String code) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
    }

    @Override
    public final boolean isItemSame(DiffableItem otherItem) {
        // Always false, so no two keys count as the same item, not even a key compared with
        // itself.
        return false;
    }

    @Override
    public final boolean isContentSame(DiffableItem otherItem) {
        // Casts without a type check, so a non-TripKey argument throws. Content is equal only when
        // all three strings match.
        TripKey item = (TripKey) otherItem;
        return StringUtils.equal(title, item.title)
                && StringUtils.equal(subtitle, item.subtitle)
                && StringUtils.equal(code, item.code);
    }
}
