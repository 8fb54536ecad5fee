/*
 * An immutable snapshot of a list's scroll position, pairing the top row's index with its pixel
 * offset.
 */
package app.list;

/**
 * Where a list is scrolled to: the row at the top and its offset from the top, in pixels.
 */
public final class ScrollPosition {
    public final int position;
    public final int offset;

    public ScrollPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }
}
