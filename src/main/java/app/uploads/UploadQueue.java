package app.uploads;

import java.util.ArrayList;

/**
 * The document uploads waiting to be sent, in the order they were queued.
 */
public final class UploadQueue {
    public final ArrayList<DocumentUpload> pending = new ArrayList<>();

    public synchronized void add(DocumentUpload upload) {
        pending.add(upload);
    }
}
