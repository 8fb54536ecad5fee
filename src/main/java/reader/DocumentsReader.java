/*
 * Turns one stored string into a mutable list of its lines.
 */
package reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storage.KeyValueStorage;

/**
 * Reads the names of the documents that need attention, stored one a line under DOCUMENTS_TAG;
 * none stored reads as an empty list.
 */
public final class DocumentsReader {
    public final KeyValueStorage storage;

    public DocumentsReader(KeyValueStorage storage) {
        this.storage = storage;
    }

    public final List read() {
        String stored = storage.getString("DOCUMENTS_TAG");
        // split drops trailing empty strings, so a\nb\n reads as [a, b] while a\n\nb keeps the
        // empty middle entry; the result is a fresh ArrayList that the caller may change.
        return stored == null || stored.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(stored.split("\n")));
    }
}
