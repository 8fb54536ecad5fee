/*
 * One way a dialog can show its actions: as a list.
 */
package app.session4;

/**
 * How a dialog shows its actions.
 */
public enum ListType {
    ACTION_LIST
}
