/*
 * Wraps a LoginEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class LoginAction extends action.BaseAction {

    public LoginAction(LoginEvent event, Object object) {

        super(event, object);
    }
}
