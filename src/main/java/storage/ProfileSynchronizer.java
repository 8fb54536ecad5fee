/*
 * Holds a profile store and the latest device snapshot; sync returns a Completable built around an
 * Action that assigns the given snapshot to the field.
 */
package storage;

import device.DeviceSnapshot;
import io.reactivex.rxjava3.core.Completable;

/**
 * Keeps the driver's profile store and the last device snapshot in step with the app.
 */
public final class ProfileSynchronizer {
    public final Object profileStore;
    /**
     * Null until the Action from a sync call has run; a later run overwrites an earlier one.
     */
    public DeviceSnapshot snapshot;

    public ProfileSynchronizer(Object profileStore) {
        this.profileStore = profileStore;
    }

    /** Keeps the snapshot as the device's last one. */
    public Completable sync(DeviceSnapshot snapshot) {
        return new io.reactivex.rxjava3.internal.operators.completable.g_2(2,
                (io.reactivex.rxjava3.functions.Action) () -> this.snapshot = snapshot);
    }
}
