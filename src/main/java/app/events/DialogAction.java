/*
 * Three plain constants with no fields or behaviour of their own.
 */
package app.events;

/**
 * The answers of the phone-verification dialogs (app.session2.ItemFactory makes them as CarInfo).
 */
public enum DialogAction {
    CALL_WARNING_ACCEPTED,
    EXIT,
    AGREE_TO_MERGE
}
