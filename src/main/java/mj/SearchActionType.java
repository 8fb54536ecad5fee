/*
 * Seven plain constants with no data. Reordering them changes each one's ordinal.
 */
package mj;

/**
 * User actions on the recipient search screen, in the order the search presenter handles them.
 */
public enum SearchActionType {
    EXIT,
    CHOOSE_SEARCH_TYPE,
    SET_SEARCH_TYPE,
    FOCUS_INPUT,
    SET_QUERY,
    PICK_FROM_CONTACTS,
    SELECT_RECIPIENT
}
