/*
 * The screen reads these by ordinal, so reordering them changes their meaning.
 */
package state;

/**
 * What the order selection screen is told (by ordinal): the back icon, the list, the progress.
 */
public enum SelectionUpdateType {
    SET_BACK_AS_CROSS, SET_ITEMS, SHOW_PROGRESS
}
