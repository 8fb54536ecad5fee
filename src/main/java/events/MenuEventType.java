/*
 * There are two kinds here, and the kind an event carries decides its payload's type.
 */
package events;

/**
 * The side menu presenter's outputs to its list: the items to show (a List), and the menu to open
 * or close (a Boolean).
 */
public enum MenuEventType {
    SET_MENU_ITEMS, TOGGLE_MENU,
}
