/*
 * A plain two-constant enum used as an ApprovalEvent's type.
 */
package app.events;

/**
 * What the approval screen's user did: SUBMIT, or EDIT with a Boolean payload.
 */
public enum ApprovalEventType {
    SUBMIT,
    EDIT
}
