/*
 * Builds, on each call to get, the Completable that applies a new radius to the driver settings
 * held by the owner's session controller. A radius of zero or less, for example 0 or -5, never
 * touches the settings; its Throwable is handed to g_2 instead.
 */
package app.dispatch2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import app.di.ConfigurableService;
import app.bus.EventBus;
import app.messages2.DriverSettings;

public final class RadiusCompletableFactory implements Supplier {
    public final StateHolder owner;
    public final long radius;

    public RadiusCompletableFactory(StateHolder owner, long radius) {
        this.owner = owner;
        this.radius = radius;
    }

    @Override
    public final Object get() {
        EventBus eventBus = (ConfigurableService) owner.session.store;
        long radius = this.radius;
        Completable res;
        if (radius <= 0L) {
            Throwable error = new Throwable("Radius should be positive number.");
            res = new io.reactivex.rxjava3.internal.operators.completable.g_2(1, error);
        } else {
            // Work on a copy of the current settings with the new radius
            DriverSettings settings = ((DriverSettings) eventBus.controller.driverSettings).copy();
            // For a radius of 500 the copy carries 500 and is stored on the controller before
            // sendMessage is called, so nothing shown here puts the earlier settings back.
            settings.radius = radius;
            eventBus.controller.driverSettings = settings;
            res = eventBus.controller.sendMessage(settings);
        }
        return res;
    }
}
