/*
 * Wraps a PermissionEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class PermissionAction extends action.BaseAction {

    public PermissionAction(PermissionEvent event, Object object) {
        super(event, object);
    }
}
