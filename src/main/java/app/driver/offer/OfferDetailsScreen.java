/*
 * A driver screen that also takes map update events through onMapUpdate.
 */
package app.driver.offer;

import app.animation.EventConsumer;
import app.fenmerix.DriverScreen;

/**
 * A screen of an offer's details over the map: it hands the map's updates to its map.
 */
public interface OfferDetailsScreen extends DriverScreen {
    void onMapUpdate(EventConsumer event);
}
