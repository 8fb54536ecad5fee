/*
 * A one-constant enum of the actions a list screen responds to.
 */
package app.screenactions;

/**
 * What a list screen shows.
 */
public enum ListAction {
    SHOW_PROGRESS
}
