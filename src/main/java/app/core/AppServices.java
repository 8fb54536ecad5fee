/*
 * Bundles the context, the status config and the screen host that location checks need.
 * systemState builds a new LocationSystemState from the context on each call.
 */
package app.core;

import android.content.Context;

import app.config.AppConfig;
import app.geo.LocationSystemState;
import app.screens.ScreenArgs;

/**
 * What the screens' location checks and location dialogs use (a screen's navigator): the app's
 * context, the driver's status (config), and the screen host that shows and closes the dialogs.
 */
public final class AppServices {
    public final Context context;
    public final AppConfig config;
    public final ScreenArgs screen;

    public AppServices(Context context, AppConfig config, ScreenArgs screen) {
        this.context = context;
        this.config = config;
        this.screen = screen;
    }

    /** The device's location state now. */
    public final LocationSystemState systemState() {
        // A new object is made on every call; nothing here is cached between calls.
        return new LocationSystemState(context);
    }
}
