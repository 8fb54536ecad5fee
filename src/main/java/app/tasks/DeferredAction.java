/*
 * Holds a map layer, a kind and a location task; for kind 22, run asks the layer's location client
 * for the location permission, passing the task and the layer's callback.
 */
package app.tasks;

import app.animation.BaseMapLayer;
import app.controls.LocationTask;
import app.permissions.PermissionType;

import tracking.LocationUpdate;

/**
 * The app's merged deferred actions of this name; the number picks the case. 22: a map layer's
 * location permission request, put off by its scheduler, then asked for with the task to run once
 * granted.
 */
public final class DeferredAction implements LocationUpdate {
    public final BaseMapLayer owner;
    public final int kind;
    public final LocationTask task;

    public DeferredAction(BaseMapLayer owner, int kind, LocationTask task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        // Any kind other than 22 makes run do nothing.
        if (kind == 22) {
            owner.locationClient.request(PermissionType.LOCATION, task, null, owner.callback);
        }
    }
}
