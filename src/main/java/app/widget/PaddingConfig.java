/*
 * Immutable pixel padding for the four sides of a map's content, applied by MapViewWrapper.Padding
 * in View.setPadding order.
 */
package app.widget;

/**
 * Padding (px) of a map's content on its four sides.
 */
public final class PaddingConfig {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingConfig(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
