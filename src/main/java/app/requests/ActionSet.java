/*
 * Immutable pair of the ordered action list and the toolbar action. The list reference is stored
 * as given, so later changes to that list show through.
 */
package app.requests;

import app.actions.ActionItem;
import java.util.List;

/**
 * The actions of an action dialog: its buttons in order, and the toolbar's action, if any.
 */
public final class ActionSet {
    public final List<ActionItem> actions;
    public final ActionItem toolbarAction;

    public ActionSet(List<ActionItem> actions, ActionItem toolbarAction) {
        this.actions = actions;
        this.toolbarAction = toolbarAction;
    }
}
