/*
 * Narrow subtype that restricts the base action's type to PhoneActionType values.
 */
package phoneactions;

/**
 * An action of the phone screen's view: its type and payload.
 */
public final class PhoneAction extends app.core.Action {
    public PhoneAction(PhoneActionType type, Object payload) {
        super(type, payload);
    }
}
