/*
 * An RxJava mapper from a side menu row to that row's kind field.
 */
package mappers;

import io.reactivex.rxjava3.functions.Function;

import profile.BaseItem;

/**
 * Maps a tapped side menu row to its item's kind (a SideMenuItem), by kind: 4 the header's rows,
 * 5 the footer's.
 */
public final class ItemActionMapper implements Function {
    public final int kind;

    public ItemActionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        // Kinds 4 and 5 do the same cast. Any other kind throws on the first item, not when the
        // mapper is built.
        switch (kind) {
            case 4:
            case 5:
                // The item must be a BaseItem, or the cast throws a ClassCastException.
                return ((BaseItem) item).kind;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
