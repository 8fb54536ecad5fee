/*
 * Adds one method to DriverScreen, through which the panels pass the map's padding.
 */
package onthewayview;

import app.fenmerix.DriverScreen;
import mapui.MapPadding;

/**
 * The screen of the way to the passenger: a driver screen over the map, whose panels set the map's
 * padding.
 */
public interface DriverOnTheWayView extends DriverScreen {
    void updateMapPadding(MapPadding padding);
}
