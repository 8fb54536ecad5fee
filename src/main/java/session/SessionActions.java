/*
 * Clears stored device data from the preferences reached through the sync controller, chosen by
 * kind. Kind 0 removes only the installation id key; every other kind removes the four device-info
 * keys instead.
 */
package session;

import app.data.tasks.SyncController;
import core.ServiceLink;
import io.reactivex.rxjava3.functions.Action;
import prefs.PreferenceStore;
import storage.KeyValueStorage;

/**
 * The logout steps of a session, by kind: 0 forgets the installation's id, 1 the device info kept
 * for it (the keys of ui.UiActions' case 3).
 */
public final class SessionActions implements Action {
    public final SyncController controller;
    public final int kind;

    public SessionActions(SyncController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The storage is reached by casting down through the registrar's device-info store, so
        // each link must have that type or the cast fails.
        KeyValueStorage storage = (KeyValueStorage) ((PreferenceStore) ((ServiceLink) controller.registrar.deviceInfoStore).second).storage;
        if (kind == 0) {
            storage.remove("INSTALLATION_ID_TAG");
            return;
        }
        storage.remove("APPSFLYER_DEVICE_ID_TAG");
        storage.remove("ADVERTISING_ID_TAG");
        storage.remove("OS_VERSION_TAG");
        storage.remove("FIREBASE_APP_INSTANCE_ID_TAG");
    }
}
