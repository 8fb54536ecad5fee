/*
 * Exposes the map controller the presenter works with as a public field, null until assigned.
 */
package orders;

import map.MapController;

/**
 * Presents the orders on the map.
 */
public class OrdersMapPresenter {
    public MapController mapController;
}
