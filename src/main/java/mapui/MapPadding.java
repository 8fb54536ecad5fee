/*
 * An immutable inset in pixels, one value per side, set once by the constructor.
 */
package mapui;

/**
 * The room (px) the screen's panels take at each side of the map, which the map keeps clear.
 */
public final class MapPadding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The arguments go in the order left, top, right, bottom.
     */
    public MapPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
