/*
 * The entries keep insertion order; the map is untyped and starts empty.
 */
package app.preferences;

import java.util.LinkedHashMap;

/**
 * The documents kept on the device by code, with their local edit state.
 */
public final class DocumentCache {
    /**
     * Untyped map that starts empty.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
