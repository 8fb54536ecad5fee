/*
 * Each constant names one instruction from the search presenter to its view, as a closed set that
 * can be switched over exhaustively.
 */
package vi;

/**
 * What the recipient search presenter tells its screen: ask for the search type, set it, focus the
 * input, pick a phone from the contacts, show the recipients, the empty-list placeholder and the
 * progress.
 */
public enum SearchViewEvent {
    REQUEST_SEARCH_TYPE, SET_SEARCH_TYPE, REQUEST_INPUT_FOCUS, REQUEST_PHONE_FROM_CONTACTS,
    SHOW_RECIPIENTS, SHOW_EMPTY_LIST_PLACEHOLDER, SHOW_PROGRESS
}
