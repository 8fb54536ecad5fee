package app.storage;

/**
 * Where the settings screen reads the device's background restrictions from.
 */
public interface RestrictionsSource {
}
