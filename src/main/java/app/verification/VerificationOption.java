/*
 * Holds a delivery method with its toggle and callback, all fixed at construction, plus a mutable
 * listener that starts null.
 */
package app.verification;

/**
 * A way to verify the phone number offered to the driver: its delivery method, and the listener told when it is chosen.
 */
public final class VerificationOption {

    public final Object method;
    public final Object toggle;
    public final Object callback;
    public Object listener;

    public VerificationOption(Object method, Object toggle, Object callback) {
        this.method = method;
        this.toggle = toggle;
        this.callback = callback;
    }
}
