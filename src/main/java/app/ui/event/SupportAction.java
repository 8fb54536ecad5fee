/*
 * Wraps a SupportEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class SupportAction extends action.BaseAction {

    public SupportAction(SupportEvent event, Object object) {
        super(event, object);
    }
}
