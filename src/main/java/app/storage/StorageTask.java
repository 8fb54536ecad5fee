/*
 * An RxJava Action that writes one uploaded flag into a DocumentStorage when run.
 */
package app.storage;

import app.uploads.DocumentUpload;

import io.reactivex.rxjava3.functions.Action;

/**
 * Sets the uploaded flag of a stored document: case 0 by its code, case 1 by the upload.
 */
public final class StorageTask implements Action {

    private final DocumentStorage storage;
    private final Object key;
    private final boolean uploaded;
    private final int caseIndex;

    public StorageTask(DocumentStorage storage, Object key, boolean uploaded, int caseIndex) {
        this.storage = storage;
        this.key = key;
        this.uploaded = uploaded;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        // Case 0 treats the key as the code itself; any other case index casts the key to a
        // DocumentUpload and uses its code.
        String code = caseIndex == 0 ? (String) key : ((DocumentUpload) key).code;
        // Example: new StorageTask(storage, upload, true, 1) marks upload.code as uploaded.
        storage.setUploaded(code, uploaded);
    }
}
