/*
 * Wraps a KeyValueStorage as a DocumentsSource; the code here only keeps the storage reference and
 * adds no behaviour of its own.
 */
package storage;

import device.DocumentsSource;

/**
 * The driver's documents that need attention, kept on the device (see reader.DocumentsReader).
 */
public final class DocumentsStore implements DocumentsSource {
    public final KeyValueStorage storage;

    public DocumentsStore(KeyValueStorage storage) {
        this.storage = storage;
    }
}
