/*
 * Two side menu action kinds: an item tap and an open or close toggle.
 */
package app.sidemenu;

/**
 * The kinds of side menu action: a tapped item (payload its SideMenuItem) and the menu opened or
 * closed (payload whether it is open).
 */
public enum GeoSpan {
    SELECT_MENU_ITEM, TOGGLE_MENU,
}
