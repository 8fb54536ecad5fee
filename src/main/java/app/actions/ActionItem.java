/*
 * Immutable wrapper that pairs a dialog button with its single DialogAction, set once.
 */
package app.actions;

import actions.DialogAction;

/**
 * One action an action dialog offers: the button it shows.
 */
public final class ActionItem {
    public final DialogAction action;

    public ActionItem(DialogAction action) {
        this.action = action;
    }
}
