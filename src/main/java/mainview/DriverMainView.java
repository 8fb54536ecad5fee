/*
 * View contract for the presenter, through which it pushes new map padding to the screen.
 */
package mainview;

import mapui.MapPadding;

/**
 * The driver's main screen as its presenter sees it.
 */
public interface DriverMainView {
    void updateMapPadding(MapPadding padding);
}
