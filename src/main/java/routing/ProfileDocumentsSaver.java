/*
 * Turns edited document entries into uploads. save compares each entry's value with the content
 * already kept for its code, queues a DocumentUpload only where they differ, and then chains the
 * queue's send. keptContent resolves that content the way ProfileDocumentsProvider does, so an
 * unedited entry matches and is not uploaded again.
 */
package routing;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import app.uploads.DocumentUpload;
import app.uploads.UploadQueue;

import entries.DocumentEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.a_2;

import java.util.Collection;

import messages.ProfileDocument;

/**
 * Saves the documents settings (the app graph's group provider): each document whose value differs
 * from the content the server keeps for it (ProfileDocumentsProvider shows the same) is queued as an upload, and the queue is sent.
 */
public final class ProfileDocumentsSaver implements GroupProvider {
    public final OrderChannelController channel;
    public final UploadQueue uploads;

    public ProfileDocumentsSaver(OrderChannelController channel, UploadQueue uploads) {
        this.channel = channel;
        this.uploads = uploads;
    }

    @Override
    public Completable save(Collection entries) {
        return a_2.o(() -> {
            for (Object item : entries) {
                DocumentEntry entry = (DocumentEntry) item;
                // A null value is never uploaded; kept A with value A is skipped, value B is
                // queued, and a code with nothing kept compares against null, so any value is
                // queued.
                if (entry.value != null && !entry.value.equals(keptContent(entry.document.code))) {
                    // String.valueOf turns a value of any type into the uploaded text.
                    uploads.add(new DocumentUpload(entry.document.code, String.valueOf(entry.value)));
                }
            }
        }).c(uploads.send());
    }

    /** The content the server keeps for the code: its upload's, else the profile document's. */
    public final String keptContent(String code) {
        // A kept entry wins over the profile even when its content is null, since only the entry's
        // presence is checked.
        ProfileDocument kept = (ProfileDocument) channel.ordersById.get(code);
        if (kept != null) {
            return kept.content;
        }
        // The first profile document with the code gives the content; the profile must be a
        // DriverProfile2 with a document list.
        for (Object item : ((DriverProfile2) channel.profile).documents) {
            if (((ProfileDocument) item).code.equals(code)) {
                return ((ProfileDocument) item).content;
            }
        }
        // Neither source has the code.
        return null;
    }
}
