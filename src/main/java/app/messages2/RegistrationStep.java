/*
 * Maps each registration state to the int code it carries in messages.
 */
package app.messages2;

/**
 * RegistrationStep as the messages carry it: each constant with its code on the wire.
 */
public enum RegistrationStep {
    /**
     * Constants are declared in descending code order, so ordinal() differs from value. For
     * example, ACTIVATION_ON_HOLD has ordinal 0 and value 4.
     */
    ACTIVATION_ON_HOLD(4),
    REJECTED(3),
    WAITING_FOR_ACTIVATION(2),
    INCOMPLETE_REGISTRATION(1);

    public final int value;

    RegistrationStep(int value) {
        this.value = value;
    }
}
