/*
 * Enumerates the user inputs that the get-in-touch screen reports, one constant per kind.
 */
package viewactions;

/**
 * What the driver does on the get-in-touch screen: leaves it, picks a contact, a social link, or confirms a call.
 */
public enum GetInTouchViewAction {
    EXIT,
    ITEM_SELECTED,
    SOCIAL_CLICKED,
    CALL_CONFIRMED
}
