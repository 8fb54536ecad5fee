/*
 * Two callbacks, onStart and then onStop, each given the router's LocationSettingsHolder.
 */
package app.session4;

import common.LocationSettingsHolder;

/**
 * A part of the app that runs while the session's router is started: it is told when the router
 * starts and stops.
 */
public interface RouterPlugin {
    void onStart(LocationSettingsHolder router);

    void onStop(LocationSettingsHolder router);
}
