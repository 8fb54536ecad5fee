/*
 * Minimal string get and put by key, with no removal.
 */
package app.storage;

/**
 * Strings kept under keys (the app's preferences).
 */
public interface KeyValueStore {

    String getString(String key);

    void putString(String key, String value);
}
