/*
 * Runs as a reactive Action. It writes the device info it was given into the preference store's
 * key-value storage, four fields under four keys.
 */
package ui;

import device.DeviceInfo;

import io.reactivex.rxjava3.functions.Action;

import prefs.PreferenceStore;

import storage.KeyValueStorage;

/**
 * Steps of the app that write what it keeps, chosen by kind: 3 keeps the device's info in the
 * preference store, under the keys it is read back from.
 */
public final class UiActions implements Action {
    public final Object target;
    public final int kind;
    public final Object value;

    public UiActions(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // The target must be a preference store and the value a device info; any other type throws
        // ClassCastException here.
        KeyValueStorage storage = (KeyValueStorage) ((PreferenceStore) target).storage;
        DeviceInfo info = (DeviceInfo) value;
        // Each field is written under its own key, as it stands, with no check for null or empty.
        storage.putString("APPSFLYER_DEVICE_ID_TAG", info.appsflyerDeviceId);
        storage.putString("ADVERTISING_ID_TAG", info.advertisingId);
        storage.putString("OS_VERSION_TAG", info.osVersion);
        storage.putString("FIREBASE_APP_INSTANCE_ID_TAG", info.firebaseAppInstanceId);
    }
}
