/*
 * Each instance is one function of a chain, fixed by step, and each step's output is the next
 * step's input. Step 0 takes the installation id string and returns a new DeviceInfo. Step 1 fills
 * in that DeviceInfo's OS version and returns the same object. Steps 2 and 3 wrap it in a Maybe.
 */
package registration;

import android.os.Build;

import core.ServiceLink;
import device.DeviceInfo;
import install.InstallationRegistrar;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import prefs.PreferenceStore;
import storage.KeyValueStorage;

/**
 * The steps of an installation's registration, in order (MultiActionHandler case 1): 0 keeps the
 * installation id the server gave and starts the device's info, 1 adds the OS version, 2 and 3
 * go on with the info (as a Maybe) once the ids that other SDKs give are in; the app holds none of
 * those SDKs, so the info goes on as it is.
 */
public final class RegistrationStep implements Function {
    public final InstallationRegistrar registrar;
    public final int step;

    public RegistrationStep(InstallationRegistrar registrar, int step) {
        this.registrar = registrar;
        this.step = step;
    }

    @Override
    public Object apply(Object value) {
        switch (step) {
            case 0: {
                // Reaches the storage through casts of registrar.deviceInfoStore and its second;
                // if either has another type, a ClassCastException is thrown before the id is
                // stored.
                PreferenceStore store = (PreferenceStore) ((ServiceLink) registrar.deviceInfoStore).second;
                ((KeyValueStorage) store.storage).putString("INSTALLATION_ID_TAG", (String) value);
                return new DeviceInfo();
            }
            case 1:
                ((DeviceInfo) value).osVersion = Build.VERSION.RELEASE;
                return value;
            case 2:
            case 3:
                // Maybe.just rejects null with a NullPointerException, so the value must be
                // non-null here.
                return Maybe.just(value);
            default:
                throw new IllegalStateException("step " + step);
        }
    }
}
