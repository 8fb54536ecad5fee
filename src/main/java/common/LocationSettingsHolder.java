package common;

import app.handler.OrderChannelController;

import geo.LocationSettings;

/**
 * The app-wide instance the graph is built from: the order channel and the location settings.
 */
public final class LocationSettingsHolder {
    public final OrderChannelController orderChannel;
    public final LocationSettings locationSettings = new LocationSettings();
    public Object controllerContext;
    public Object environment;
    public Object orderEvents;

    public LocationSettingsHolder(OrderChannelController orderChannel) {
        this.orderChannel = orderChannel;
    }

    public final LocationSettings settings() {
        return locationSettings;
    }
}
