/*
 * Pairs a DocumentCommand with its untyped value; the receiver casts the value according to the
 * command.
 */
package app.viewstate;

/**
 * A DocumentCommand with its value, sent as the documents view's CUSTOM state.
 */
public final class DocumentCommandEvent {
    public final DocumentCommand command;
    public final Object value;

    public DocumentCommandEvent(DocumentCommand command, Object value) {
        this.command = command;
        this.value = value;
    }
}
