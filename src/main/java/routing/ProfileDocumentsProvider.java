/*
 * Builds a fresh Settings on every get, with one DocumentEntry per document in the channel's
 * profile, keyed by code. For each document it looks up an entry kept under the same code in the
 * channel's ordersById; when one is found, that entry's content is used over the profile's.
 * ProfileDocumentsSaver reads the same two sources in the same order to decide what changed.
 */
package routing;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;

import entries.DocumentEntry;

import inject.Provider;

import messages.ProfileDocument;

/**
 * The documents settings of the driver's profile (the app graph's document source): each document
 * the profile asks for, in its order, with the content the server keeps for it (the upload of its
 * code, else the profile's own).
 */
public final class ProfileDocumentsProvider implements Provider {
    public final OrderChannelController channel;

    public ProfileDocumentsProvider(OrderChannelController channel) {
        this.channel = channel;
    }

    @Override
    public Object get() {
        Settings settings = new Settings();
        // The profile must be a DriverProfile2; a null document list gives empty settings rather
        // than a failure.
        java.util.List documents = ((DriverProfile2) channel.profile).documents;
        if (documents != null) {
            for (Object item : documents) {
                ProfileDocument document = (ProfileDocument) item;
                ProfileDocument uploaded = (ProfileDocument) channel.ordersById.get(document.code);
                // Profile content A with a kept entry whose content is B shows B; with no kept
                // entry it shows A.
                settings.groups.entries.put(document.code, new DocumentEntry(document, uploaded != null ? uploaded.content : document.content));
            }
        }
        return settings;
    }
}
