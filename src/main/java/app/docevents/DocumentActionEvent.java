/*
 * Pairs a DocumentAction with its payload for the shared ActionEvent handling.
 */
package app.docevents;

import app.screen.ActionEvent;

/**
 * A documents screen action; SELECT and CLEAR carry the Document, FIELD_CHANGED the Document with
 * its new draft, APPROVAL an ApprovalEvent.
 */
public final class DocumentActionEvent extends ActionEvent {
    public DocumentActionEvent(DocumentAction type, Object payload) {
        super(type, payload);
    }
}
