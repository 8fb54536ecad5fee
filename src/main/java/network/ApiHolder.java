/*
 * An immutable wrapper whose one untyped field keeps the API's service registry.
 */
package network;

/**
 * Holds the app's API with the registry of its services.
 */
public final class ApiHolder {
    public final Object registry;

    public ApiHolder(Object registry) {
        this.registry = registry;
    }
}
