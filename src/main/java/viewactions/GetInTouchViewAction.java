package viewactions;

/**
 * What the driver does on the get-in-touch screen: leaves it, picks a contact, or a social link.
 */
public enum GetInTouchViewAction {
    EXIT,
    ITEM_SELECTED,
    SOCIAL_CLICKED
}
