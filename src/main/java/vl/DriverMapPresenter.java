/*
 * Sets up a map presenter for the driver screens by building one DriverLocationController and
 * adding it as a layer.
 */
package vl;

import android.app.Activity;
import android.content.Context;

import app.permissions.PermissionHelper;
import app.route.DriverLocationController;

import settings.Prefs;

import ui.UiHandler;

import xg.MapPresenter;

/**
 * The driver screens' map: its layer is the driver's location (the driver's position and working
 * radius, with the my-location button), its tracking flag kept in the "map" preferences and its
 * location asked for on the host screen.
 */
public final class DriverMapPresenter extends MapPresenter {
    public final DriverLocationController driverLocation;

    public DriverMapPresenter(Context context) {
        super(context);
        // The context must be an Activity because the permission helper is built from it by a
        // cast; the "map" preferences file is private to the app.
        driverLocation = new DriverLocationController(new UiHandler(),
                new Prefs(context.getSharedPreferences("map", Context.MODE_PRIVATE)), null,
                new PermissionHelper((Activity) context), null, null, null, null);
        // The controller is also kept in a field, so the presenter can reach it outside the layer
        // list.
        layers.add(driverLocation);
    }
}
