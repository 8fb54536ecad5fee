/*
 * Holds `MessageEntry` entries keyed by trip id for StreamNode's scheduled mode, which calls
 * `update` and `obtain` and counts references. A new entry starts from `PlaceholderMessage(0)`,
 * and transitions here emit nothing.
 */
package app.subjects;

import app.messages2.PlaceholderMessage;

import protocol.Message;

import store.EntityStore;
import store.MessageEntry;
import store.StoreEntry;

public final class SubjectNode extends EntityStore {
    public SubjectNode() {
        super(1);
    }

    @Override
    public final StoreEntry createState() {
        return new MessageEntry(new PlaceholderMessage(0));
    }

    /** Drops every entry. */
    public final void onFinished() {
        this.entries.clear();
    }

    @Override
    public final void onTransition(StoreEntry entry, Message previous, Message next) {
        MessageEntry messageEntry = (MessageEntry) entry;
        PlaceholderMessage previousMessage = (PlaceholderMessage) previous;
        PlaceholderMessage nextMessage = (PlaceholderMessage) next;
    }
}
