/*
 * These are the kinds a GeoSpanAction carries as its type: provider, network and menu changes.
 */
package actions;

/**
 * The kinds of menu and session screen action.
 */
public enum GeoSpan {
    LOCATION_PROVIDERS, NETWORK_CONNECTION_CHANGED, SELECT_MENU_ITEM, TOGGLE_MENU,
}
