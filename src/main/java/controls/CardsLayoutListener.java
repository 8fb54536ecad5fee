/*
 * Forwards the cards view's height to the screen as bottom map padding whenever that height
 * changes.
 */
package controls;

import android.view.View;

import mapui.MapPadding;
import onthewayview.DriverOnTheWayView;

/**
 * Reports each new size of the screen's cards (kind 0: the on-the-way screen's cards at the
 * bottom) as the map's bottom padding, so the map keeps its content above them.
 */
public final class CardsLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final DriverOnTheWayView screen;

    public CardsLayoutListener(int kind, DriverOnTheWayView screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the height is compared, so a view that moves without resizing is ignored. Example:
        // an old span 1000–1500 and a new span 900–1500 give a height of 600 and padding 600.
        if (bottom - top != oldBottom - oldTop) {
            screen.updateMapPadding(new MapPadding(0, 0, 0, bottom - top));
        }
    }
}
