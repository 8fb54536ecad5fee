/*
 * Holds the device info store it is built with, typed only as Object and fixed for its life.
 */
package install;

/**
 * Registers the app's installation with the server, with the store of the device's info.
 */
public final class InstallationRegistrar {
    public final Object deviceInfoStore;

    public InstallationRegistrar(Object deviceInfoStore) {
        this.deviceInfoStore = deviceInfoStore;
    }
}
