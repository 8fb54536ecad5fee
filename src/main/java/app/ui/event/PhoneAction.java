/*
 * Passes a PhoneEvent and its payload unchanged to the constructor of action.BaseAction.
 */
package app.ui.event;

/**
 * An action of the phone verification screen: its event and payload.
 */
public final class PhoneAction extends action.BaseAction {
    public PhoneAction(PhoneEvent event, Object payload) {
        super(event, payload);
    }
}
