/*
 * Map layer for the driver's own position: it holds the latest Location, reports it as a point or
 * as a circle depending on the moving flag, and drives a working-radius overlay from it.
 * getPrimaryItems gives the point only when not moving and the mode ordinal is 1 or 2;
 * getSecondaryItems gives a circle only while moving and no refresh is pending. Lifecycle hooks
 * call fitToContent, the toggle request is deferred through whenLocationReady, and visibility
 * changes go to the optional listener.
 */
package app.route;

import app.actions.ControllerAction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.permissions.PermissionHelper;

import messages.Circle;
import messages.EntityId;
import messages.Location;

import app.core.GeoUtils;

import app.animation.AnimatedOverlay;
import app.animation.BaseMapLayer;
import app.animation.GestureMode;
import app.animation.VisibilityListener;

import app.driver.DriverMapAction;
import app.driver.DriverMapListener;

import ui.UiHandler;

import app.log.BaseLogger;

import settings.Prefs;

public final class DriverLocationController extends BaseMapLayer {
    public final Runnable callback2;
    public Location driverLocation;
    public final HashMap markers = new HashMap();
    public boolean moving;
    public final VisibilityListener listener;
    public final UiHandler rideContext;
    public long timestamp;
    public boolean visible;
    /**
     * Its name makes MarkerTypeAssigner map it to MY_LOCATION, index 13, style 5.
     */
    public final AnimatedOverlay workingRadiusRoute = new AnimatedOverlay("DRIVER_LOCATION_WORKING_RADIUS");

    public DriverLocationController(UiHandler context, Prefs logId, EntityId entity, PermissionHelper locationClient, DriverMapAction mapCallback, DriverMapListener mapListener, DriverMapAction markerTypeListener, DriverMapListener cameraListener) {
        super(logId, entity, cameraListener);
        listener = mapListener;
        callback2 = markerTypeListener;
        rideContext = context;
        // Registered once here; afterwards updateWorkingRadius only updates, shows or hides it.
        addOverlay(workingRadiusRoute);
        GestureMode gestureMode = GestureMode.ORDINARY;
        this.locationClient = locationClient;
        callback = mapCallback;
        setMode(gestureMode);
    }

    @Override
    public final Collection getPrimaryItems() {
        // While moving, primary items are empty and the location is reported through
        // getSecondaryItems instead.
        if (!moving) {
            LinkedList idList;
            idList = new LinkedList();
            int ordinal = mode.ordinal();
            if (ordinal == 1 || ordinal == 2) {
                if (driverLocation != null) {
                    idList.add(GeoUtils.toPoint(driverLocation));
                }
            }
            return idList;
        }
        return Collections.emptyList();
    }

    @Override
    public final List getSecondaryItems() {
        List locationList;
        if (driverLocation != null && moving && !needsRefresh) {
            BaseLogger log = GeoUtils.logger;
            // The circle is built from the location's own latitude, longitude and radius, so its
            // size is whatever updateWorkingRadius last wrote into radius.
            locationList = Collections.singletonList(new Circle(driverLocation.latitude, driverLocation.longitude, driverLocation.radius));
        } else {
            locationList = Collections.emptyList();
        }
        return locationList;
    }

    @Override
    public final void onReady() {
        Runnable action = callback2;
        if (action != null) {
            action.run();
        }
    }

    @Override
    public final void onPause() {
        fitToContent(true, true);
    }

    public static void resetRoute(DriverLocationController host) {
        host.setMode(GestureMode.ORDINARY);
        host.needsRefresh = false;
        host.fitToContent(true, false);
    }

    @Override
    public final void onDestroy() {
        // Passes the moving flag as the first argument, where onPause passes true.
        fitToContent(moving, true);
    }

    @Override
    public final void onToggleRequested() {
        whenLocationReady(new ControllerAction(20, this));
    }

    @Override
    public final void setVisible(boolean isVisible) {
        VisibilityListener viewListener = this.listener;
        if (viewListener != null) {
            viewListener.onVisibilityChanged(isVisible);
        }
    }

    @Override
    public final MarkerTypeAssigner createMapLayer() {
        return new MarkerTypeAssigner();
    }

    public final void updateWorkingRadius() {
        boolean isVisible = false;
        Location location = driverLocation;
        if (location != null) {
            // Overwrites the shared Location's radius with the timestamp cast to float; the
            // overlay alpha below and the circle from getSecondaryItems both read this value.
            location.radius = (float) timestamp;
            workingRadiusRoute.setZIndex(driverLocation.bearing);
            workingRadiusRoute.setAlpha(driverLocation.radius);
            workingRadiusRoute.setData(driverLocation);
            isVisible = true;
        }
        // Hidden whenever no location is set.
        workingRadiusRoute.setVisible(isVisible);
    }
}
