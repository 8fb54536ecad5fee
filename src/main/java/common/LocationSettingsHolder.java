package common;

import app.handler.OrderChannelController;

import geo.LocationSettings;

import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.subjects.h_2;

import services.AvailabilityQuery;

/**
 * The app-wide instance the graph is built from and the app's plugins start with: the order
 * channel, the main scheduler, what the location services can give, the location settings, and the
 * app's state and order events.
 */
public final class LocationSettingsHolder {
    public final OrderChannelController orderChannel;
    public final u scheduler;
    public final AvailabilityQuery availability;
    public final LocationSettings locationSettings = new LocationSettings();
    public final h_2 stateEvents = new h_2();
    public final h_2 orderEvents = new h_2();
    public Object controllerContext;
    public Object environment;

    public LocationSettingsHolder(OrderChannelController orderChannel, u scheduler, AvailabilityQuery availability) {
        this.orderChannel = orderChannel;
        this.scheduler = scheduler;
        this.availability = availability;
    }

    public final LocationSettings settings() {
        return locationSettings;
    }

    public final u scheduler() {
        return scheduler;
    }

    public final AvailabilityQuery availabilityQuery() {
        return availability;
    }
}
