/*
 * Keeps uploads and their uploaded flags in two separate maps keyed by document code; both writers
 * are synchronized on this storage.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

import app.uploads.DocumentUpload;

/**
 * Stored document uploads by document code, and whether each one has been uploaded.
 */
public final class DocumentStorage {

    public final Map<String, DocumentUpload> documents = new HashMap<>();
    public final Map<String, Boolean> uploaded = new HashMap<>();

    public synchronized void save(DocumentUpload document) {
        // A later upload with the same code replaces the earlier one and leaves its uploaded flag
        // untouched.
        documents.put(document.code, document);
    }

    public synchronized void setUploaded(String code, boolean value) {
        uploaded.put(code, value);
    }
}
