/*
 * Keeps a map of the clients that need the location, each with a flag for background updates. On
 * every register, unregister or reset it derives the shared LocationSettings from that map. update
 * sets active when any client remains and background when any client asked for it. It then tells
 * the availability query, which must be a LocationRequestContext, to follow device fixes or stop.
 * Fixes go through deviceLocations to the order channel. The remaining fields are held here for
 * the graph to fill and read.
 */
package common;

import address.AddressResolver;

import app.handler.OrderChannelController;
import app.log.BaseLogger;
import app.messages2.ValueHolder;

import geo.LocationSettings;

import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;

import location.LocationUtils;

import locationservices.LocationRequestContext;

import services.AvailabilityQuery;

import storage.KeyValueStorage;

/**
 * The app-wide instance the graph is built from and the app's plugins start with: the order
 * channel, the main scheduler, what the location services can give, the location settings, and the
 * app's state and order events. The parts of the app that need the location register here; the
 * location settings follow them.
 */
public final class LocationSettingsHolder {
    public final OrderChannelController orderChannel;
    public final u scheduler;
    public final AvailabilityQuery availability;
    public final LocationSettings locationSettings = new LocationSettings();
    public final h_2 stateEvents = new h_2();
    public final h_2 orderEvents = new h_2();
    /**
     * Keyed by client, so registering the same client again replaces its background flag instead
     * of adding a second entry.
     */
    public final HashMap<Object, Boolean> clients = new HashMap<>();
    public Object controllerContext;
    public Object environment;
    /**
     * The driver's base place as the profile last gave it (app.geo.Coordinates), and the address
     * lookup that starts again when it changes.
     */
    public final ValueHolder coordinateHolder = new ValueHolder(0, null);
    public AddressResolver addressResolver;
    /** What the startup flows keep on the device (that the demo mode step was shown). */
    public KeyValueStorage preferences;
    /**
     * The address capture: resumed (counted in resumeCount) while the order channel waits for the
     * address of the device's location, suspended once the address resolver has given one.
     */
    public final BaseLogger log = BaseLogger.forClass(LocationSettingsHolder.class);
    public boolean suspended;
    public int resumeCount;
    /** Where the app's notifications are shown (the system's notification manager). */
    public android.app.NotificationManager notificationService;

    /** The device's location fixes, handed to the session (the order channel, a tracking listener). */
    public final android.location.LocationListener deviceLocations;

    public LocationSettingsHolder(OrderChannelController orderChannel, u scheduler, AvailabilityQuery availability) {
        this.orderChannel = orderChannel;
        // The lambda captures the constructor's orderChannel and converts each fix with
        // LocationUtils.fromDevice before handing it to onLocationChanged.
        this.deviceLocations = fix -> orderChannel.onLocationChanged(LocationUtils.fromDevice(fix));
        this.scheduler = scheduler;
        this.availability = availability;
    }

    public final LocationSettings settings() {
        return locationSettings;
    }

    public final u scheduler() {
        return scheduler;
    }

    public final android.app.NotificationManager getNotificationService() {
        return notificationService;
    }

    public final AvailabilityQuery availabilityQuery() {
        return availability;
    }

    /**
     * The client needs the location from now on; with background, also while the app is not
     * shown.
     */
    public final void register(Object client, boolean background) {
        // The settings change at once; a client that is already present only has its flag
        // overwritten.
        clients.put(client, background);
        update();
    }

    public final void unregister(Object client) {
        // Removing an unknown client leaves the map as it was, but update still runs and calls
        // follow again with the same active value.
        clients.remove(client);
        update();
    }

    /**
     * No part of the app needs the location any more (the driver logs out): every client is
     * dropped.
     */
    public final void reset() {
        clients.clear();
        update();
    }

    public final void update() {
        // Example: clients {A: false, B: true} give active true and background true. Unregistering
        // B leaves active true and background false. An empty map gives both false.
        locationSettings.active = !clients.isEmpty();
        locationSettings.background = clients.containsValue(Boolean.TRUE);
        ((LocationRequestContext) availability).follow(deviceLocations, locationSettings.active);
    }
}
