/*
 * LinkedHashMap keeps first-insertion order; putting an existing code again replaces its entry
 * without moving it.
 */
package data;

import java.util.LinkedHashMap;

/**
 * The documents of the settings screen by code (entries.DocumentEntry), in the order they came.
 */
public final class DocumentGroup {
    public final LinkedHashMap entries = new LinkedHashMap();
}
