/*
 * Collects uploads under this object's lock and sends them through the channel controller. add may
 * run while a send is in progress, because send works on a copy of the pending list, so uploads
 * added meanwhile wait for the next send. Before a send runs, channel must be set, and its profile
 * must be a DriverProfile2 holding a document for each queued code.
 */
package app.uploads;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;

import io.reactivex.rxjava3.core.a_2;

import java.util.ArrayList;

import messages.ProfileDocument;

/**
 * The document uploads waiting to be sent, in the order they were queued, and the session
 * controller (channel, set by the app's graph) that sends them: each goes to the server as the
 * profile's document (145) of its code, with the upload as its content.
 */
public final class UploadQueue {
    /**
     * Read and changed only inside blocks synchronized on this object.
     */
    public final ArrayList<DocumentUpload> pending = new ArrayList<>();
    public OrderChannelController channel;

    public synchronized void add(DocumentUpload upload) {
        pending.add(upload);
    }

    /**
     * Sends the queued uploads when subscribed; each leaves the queue as it is sent, so one that
     * fails leaves those after it queued for the next send.
     */
    public final a_2 send() {
        return a_2.o(() -> {
            ArrayList<DocumentUpload> sent;
            synchronized (this) {
                // The snapshot is taken under the lock, so the loop never walks a list that add is
                // changing.
                sent = new ArrayList<>(pending);
            }
            for (DocumentUpload upload : sent) {
                synchronized (this) {
                    // An upload leaves pending before it is sent. If its lookup or send throws,
                    // that upload is not queued again, the loop stops there and the later uploads
                    // stay queued.
                    pending.remove(upload);
                }
                channel.sendEvent(document(upload));
            }
        });
    }

    /** The profile's document of the upload's code, with the upload as its content. */
    public final ProfileDocument document(DocumentUpload upload) {
        // The first document whose code equals the upload's code is used, and the upload's path
        // becomes its copy's content.
        for (Object item : ((DriverProfile2) channel.profile).documents) {
            ProfileDocument document = (ProfileDocument) item;
            if (document.code.equals(upload.code)) {
                ProfileDocument filled = document.copy();
                filled.content = upload.path;
                return filled;
            }
        }
        // An upload whose code the profile lacks ends the whole send with this exception.
        throw new IllegalStateException("No profile document " + upload.code);
    }
}
